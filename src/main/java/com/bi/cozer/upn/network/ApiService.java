/*
 * Declares the HTTP contract for the app's backend, which Retrofit turns into a working client.
 * Each method's annotations fix the verb, a relative path and how arguments travel: @Path and
 * @Query values go in the URL, @Field values form a url-encoded body, @Part RequestBody values
 * form a multipart body, and @Body objects are written by the registered converter. Every method
 * returns an RxJava 1 Observable wrapping BaseResponse for plain acknowledgements, ResponseObject
 * for one item or ResponseList for many. Several paths are declared more than once with different
 * parameters or wrappers, so the method a caller picks decides both the query sent and how the
 * reply is parsed. The comment delete uses @HTTP with hasBody because Retrofit rejects @Body on a
 * plain @DELETE.
 */
package com.bi.cozer.upn.network;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.realm.master.UtteranceCard;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.company.CompanyDetail;
import com.bi.cozer.upn.model.response.direktori.Angkatan;
import com.bi.cozer.upn.model.response.direktori.Direktori;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.event.EventComment;
import com.bi.cozer.upn.model.response.jelajah.CategoryNews;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.model.response.jelajah.comment.CommentBody;
import com.bi.cozer.upn.model.response.jelajah.comment.DeleteBody;
import com.bi.cozer.upn.model.response.jelajah.comment.NewsComment;
import com.bi.cozer.upn.model.response.knowledge.CommentKnowledge;
import com.bi.cozer.upn.model.response.knowledge.Knowledge;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.model.response.loker.LokerResponse;
import com.bi.cozer.upn.model.response.loker.comment.CommentLoker;
import com.bi.cozer.upn.model.response.loker.comment.LikeLoker;
import com.bi.cozer.upn.model.response.loker.comment.PostCommentBody;
import com.bi.cozer.upn.model.response.loker.comment.PostLikeCommentBody;
import com.bi.cozer.upn.model.response.master.GeneralDataMaster;
import com.bi.cozer.upn.model.response.master.MasterData;
import com.bi.cozer.upn.model.response.master.UniversityMaster;
import com.bi.cozer.upn.model.response.notification.NotificationBody;
import com.bi.cozer.upn.model.response.notification.NotificationResponse;
import com.bi.cozer.upn.model.response.search.ReportMaster;
import com.bi.cozer.upn.model.response.search.Search;
import com.bi.cozer.upn.model.response.setting.Setting;
import com.bi.cozer.upn.model.response.ucapan.Friend;
import com.bi.cozer.upn.model.response.ucapan.UcapanBody;
import com.bi.cozer.upn.model.response.university.Faculty;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;
import com.bi.cozer.upn.model.response.user.CheckEmail;
import com.bi.cozer.upn.model.response.user.SearchPerson;
import com.bi.cozer.upn.model.response.user.UserAktifitas;
import com.bi.cozer.upn.model.response.user.UserFriend;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.model.response.user.bahasa.BahasaModel;
import com.bi.cozer.upn.model.response.user.bussiness.Bussiness;
import com.bi.cozer.upn.model.response.user.bussiness.DetailBussiness;
import com.bi.cozer.upn.model.response.user.certificate.Certificate;
import com.bi.cozer.upn.model.response.user.education.PostUserEducation;
import com.bi.cozer.upn.model.response.user.education.UserEducation;
import com.bi.cozer.upn.model.response.user.experience.PostUserExperience;
import com.bi.cozer.upn.model.response.user.experience.UserExperience;
import com.bi.cozer.upn.model.response.user.hobby.HobbyModel;
import com.bi.cozer.upn.model.response.user.minat.MinatModel;
import com.bi.cozer.upn.model.response.user.organisasi.OrganisasiBody;
import com.bi.cozer.upn.model.response.user.organisasi.Organization;
import com.bi.cozer.upn.model.response.user.organisasi.OrganizationData;
import com.bi.cozer.upn.model.response.user.portofolio.Portofolio;
import com.bi.cozer.upn.model.response.user.score.Score;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.model.response.user.skripsi.SkripsiThesis;
import com.bi.cozer.upn.model.response.voting.Voting;
import com.bi.cozer.upn.model.response.voting.body.PostEnrollBody;
import com.bi.cozer.upn.model.response.voting.body.PostVotingBody;
import com.bi.cozer.upn.ui.connection.ReportPostBody;
import com.bi.cozer.upn.ui.connection.ReportUserBody;
import com.bi.cozer.upn.ui.connection.VerifyBody;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every return type is rx.Observable, so the Retrofit instance that creates this interface needs
 * an RxJava 1 call adapter; otherwise calling a method fails with IllegalArgumentException. All
 * paths lack a leading slash, so they resolve under the base URL's own path, which Retrofit
 * requires to end in a slash. Most arguments are plain Strings placed by position, so the compiler
 * cannot catch two swapped arguments.
 */
public interface ApiService {

    /**
     * API CONNECTION
     */
    @POST("api/post/report")
    Observable<BaseResponse> reportPost(@Body ReportPostBody body);

    /**
     * The whole CheckEmail object becomes the request body through the converter, and the reply is
     * only the generic BaseResponse wrapper.
     */
    @POST("api/register/check")
    Observable<BaseResponse> postCheckEmail(@Body CheckEmail email);

    @POST("api/user/verify")
    Observable<BaseResponse> verifyUser(@Body VerifyBody body);

    @FormUrlEncoded
    @POST("api/change_password")
    Observable<BaseResponse> changePassword(@Field("current_password") String old_pass, @Field("new_password") String new_pass, @Field("password_confirmation") String confirm_pass);

    /**
     * If the email argument is null, Retrofit leaves the field out and the form body is sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/change_email")
    Observable<BaseResponse> changeEmail(@Field("new_email") String email);

    /**
     * API MASTER
     */

    @GET("api/master/report/user")
    Observable<ResponseList<ReportMaster>> getReportMasterUser();

    /**
     * No parameters, so every call fetches the full category list in one response.
     */
    @GET("api/master/category/event")
    Observable<ResponseList<CategoryEvent>> getListCategoryEvent();

    /**
     * Offset and limit are Strings used verbatim; for example ("0", "20") requests
     * api/general-data/company?offset=0&limit=20. A null value is dropped from the URL rather than
     * sent empty.
     */
    @GET("api/general-data/company")
    Observable<ResponseList<GeneralDataMaster>> getMasterCompany(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Same paging pair as getMasterCompany, against the industry list, and parsed into the same
     * GeneralDataMaster type.
     */
    @GET("api/general-data/industry")
    Observable<ResponseList<GeneralDataMaster>> getMasterIndustry(@Query("offset") String offset, @Query("limit") String limit);

    @GET("api/general-data/job-position")
    Observable<ResponseList<GeneralDataMaster>> getMasterJobPositon(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Shares the GeneralDataMaster element type with the company, industry and job-position lists,
     * so one adapter can render any of the four.
     */
    @GET("api/general-data/skill")
    Observable<ResponseList<GeneralDataMaster>> getMasterSkill(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * API JELAJAH
     */

    @HTTP(hasBody = true, method = "DELETE", path = "api/jelajah/delete/comment/{id}")
    Observable<BaseResponse> deleteJelajahComment(@Path("id") String id, @Body DeleteBody body);

    /**
     * The query name is camelCase postId, unlike the snake_case names used elsewhere, and is sent
     * exactly as written.
     */
    @GET("api/jelajah/comment")
    Observable<ResponseList<NewsComment>> getJelajahComment(@Query("postId") String postId);

    /**
     * The CommentBody is written whole by the converter; editJelajahComment reuses the same type
     * with the comment id in the path.
     */
    @POST("api/jelajah/post/comment")
    Observable<BaseResponse> postJelajahComment(@Body CommentBody body);

    /**
     * The id fills {id} and is URL-encoded, so a slash inside it becomes %2F and stays within this
     * one path segment.
     */
    @POST("api/jelajah/update/comment/{id}")
    Observable<BaseResponse> editJelajahComment(@Path("id") String id, @Body CommentBody body);

    /**
     * page and category_id are both optional in practice, because a null value leaves that query
     * parameter out of the request.
     */
    @GET("api/jelajah/list")
    Observable<ResponseList<News>> getJelajahNews(@Query("page") String page, @Query("category_id") String category_id);

    @GET("api/jelajah/headline")
    Observable<ResponseList<News>> getJelajahHeadline();

    /**
     * Although it asks for a single id, the reply is parsed as a ResponseList, so callers take the
     * article from the list.
     */
    @GET("api/jelajah/{id}")
    Observable<ResponseList<News>> getDetailJelajah(@Path("id") String id);

    /**
     * POST with no body parameter: Retrofit sends an empty request body and the news id travels
     * only in the path.
     */
    @POST("api/jelajah/like/{id}")
    Observable<BaseResponse> likeDetailJelajah(@Path("id") String id);

    @GET("api/master/category/news")
    Observable<ResponseList<CategoryNews>> getCategoryNews();

    /**
     * API LOKER
     */
    @GET("api/master/jobsource")
    Observable<ResponseList<MasterData>> getJobSource();

    /**
     * A different endpoint and element type from getMasterIndustry; this one returns MasterData
     * with no paging parameters.
     */
    @GET("api/master/industry")
    Observable<ResponseList<MasterData>> getJobIndustry();

    @POST("api/post/comment")
    Observable<BaseResponse> postCommentLoker(@Body PostCommentBody body);

    /**
     * Unlike the comment post above, this returns a ResponseObject carrying a LikeLoker, so the
     * caller gets the like result back.
     */
    @POST("api/post/like")
    Observable<ResponseObject<LikeLoker>> postLikeLoker(@Body PostLikeCommentBody body);

    /**
     * The job id fills the path while offset, limit and sort go in the query; e.g. ("7", "0",
     * "10", "desc") gives api/job/7/comment?offset=0&limit=10&sort=desc.
     */
    @GET("api/job/{id}/comment")
    Observable<ResponseList<CommentLoker>> getCommentListLoker(@Path("id") String id, @Query("offset") String offset, @Query("limit") String limit, @Query("sort") String sort);

    @GET("api/job/{id}")
    Observable<ResponseObject<Loker>> getDetailLoker(@Path("id") String id);

    /**
     * Requests two independent paging windows at once, user-posted and admin-posted jobs, each
     * with its own offset, limit and sort. The parameters named Public are sent under the
     * *_from_admin query names. All eight are positional Strings, and any left null is dropped
     * from the URL.
     */
    @GET("api/job")
    Observable<ResponseObject<LokerResponse>> getLoker(@Query("offset_from_user") String offsetUser, @Query("limit_from_user") String limitUser, @Query("sort_from_user") String sortUser, @Query("offset_from_admin") String offsetPublic, @Query("limit_from_admin") String limitPublic, @Query("sort_from_admin") String sortPublic, @Query("search") String search, @Query("type") String type);

    /**
     * Hits the same api/job path as getLoker but sends only the user offset and limit, so no admin
     * window, search or type parameters appear in the URL.
     */
    @GET("api/job")
    Observable<ResponseObject<LokerResponse>> getLokerLatest(@Query("offset_from_user") String offset, @Query("limit_from_user") String limit);

    /**
     * Retrofit writes each part name into Content-Disposition as form-data; name="...", so the
     * quote embedded in the image name ends the name early and adds a filename of image.jpeg,
     * making that part a file upload. A null part is skipped, and callers must wrap text values in
     * RequestBody.
     */
    @Multipart
    @POST("api/post/job/save")
    Observable<BaseResponse> postLoker(@Part("image\"; filename=\"image.jpeg\" ") RequestBody image,
                                       @Part("title") RequestBody title,
                                       @Part("content") RequestBody content,
                                       @Part("location") RequestBody location,
                                       @Part("salary_start") RequestBody salary_start,
                                       @Part("salary_finish") RequestBody salary_finish,
                                       @Part("due_date") RequestBody due_date,
                                       @Part("type") RequestBody type,
                                       @Part("industry_id") RequestBody industry_id,
                                       @Part("source_id") RequestBody source_id,
                                       @Part("post_share_type") RequestBody post_share_type);

    /**
     * Same part list as postLoker plus the job id in the path. A part passed as null is left out
     * of the multipart body, so an edit can be sent without a new image.
     */
    @Multipart
    @POST("api/post/job/update/{id}")
    Observable<BaseResponse> editLoker(@Path("id") String id, @Part("image\"; filename=\"image.jpeg\" ") RequestBody image,
                                       @Part("title") RequestBody title,
                                       @Part("content") RequestBody content,
                                       @Part("location") RequestBody location,
                                       @Part("salary_start") RequestBody salary_start,
                                       @Part("salary_finish") RequestBody salary_finish,
                                       @Part("due_date") RequestBody due_date,
                                       @Part("type") RequestBody type,
                                       @Part("industry_id") RequestBody industry_id,
                                       @Part("source_id") RequestBody source_id,
                                       @Part("post_share_type") RequestBody post_share_type);

    /**
     * Plain DELETE with only the path id and no request body.
     */
    @DELETE("api/post/job/delete/{id}")
    Observable<BaseResponse> deleteLoker(@Path("id") String id);


    /**
     * API DIREKTORI
     */
    @GET("api/user/directory/bussiness")
    Observable<ResponseObject<Bisnis>> getDetailBisnis(@Query("business_id") String business_id);

    /**
     * Shares its path with getListCompanyDirektori; sending company_id and parsing as
     * ResponseObject selects a single company's detail.
     */
    @GET("api/user/directory/company")
    Observable<ResponseObject<CompanyDetail>> getDetailCompanyDirektori(@Query("company_id") String company_id);

    /**
     * The search keyword goes in the keyword query parameter, and the reply is a single Direktori
     * object rather than a list.
     */
    @GET("api/user/directory")
    Observable<ResponseObject<Direktori>> getSearchDirektori(@Query("keyword") String search, @Query("page") String page, @Query("limit") String limit);

    /**
     * Same path as getDetailCompanyDirektori, but it sends company_name with paging and expects a
     * ResponseList of Company.
     */
    @GET("api/user/directory/company")
    Observable<ResponseList<Company>> getListCompanyDirektori(@Query("company_name") String search, @Query("page") String page, @Query("limit") String limit);

    /**
     * Same path as getDetailBisnis. The two query names differ in spelling, bussiness_name here
     * and business_id there, and both are sent exactly as written.
     */
    @GET("api/user/directory/bussiness")
    Observable<ResponseList<Bisnis>> getListBisnis(@Query("bussiness_name") String search, @Query("page") String page, @Query("limit") String limit);

    /**
     * Six optional String filters; any null one is omitted, so a caller can filter by year_entry
     * alone. The parameters are ordered faculty then university then major.
     */
    @GET("api/user/directory/user-year-entry")
    Observable<ResponseList<UserProfile>> getListUserAngkatan(@Query("faculty_id") String faculty_id,
                                                              @Query("university_id") String university_id,
                                                              @Query("major_id") String major_id,
                                                              @Query("year_entry") String year_entry,
                                                              @Query("page") String page, @Query("limit") String limit);

    /**
     * API DIREKTORI NEWEST
     */
    @GET("api/user/directory/organization")
    Observable<ResponseList<OrganizationData>> getOrganizationData(@Query("limit") String limit);

    /**
     * No parameters; returns the faculty and major structure as a list of Faculty.
     */
    @GET("api/user/directory/university")
    Observable<ResponseList<Faculty>> getListFacultyMajor();

    /**
     * Positional order here is university, faculty, major, then order_year, which differs from
     * getListUserAngkatan where faculty comes before university.
     */
    @GET("api/user/directory/year-entry")
    Observable<ResponseList<Angkatan>> getListAngkatan(@Query("university_id") String univ, @Query("faculty_id") String faculty, @Query("major_id") String major, @Query("order_year") String order);

    /**
     * Carries two paging pairs, one for universities and one for their comments, and takes limit
     * before offset in each pair, the reverse of most paging methods in this interface.
     */
    @GET("api/user/directory/profile-university")
    Observable<ResponseList<ProfileUniversity>> getProfileUniversity(@Query("limit") String limit, @Query("offset") String offset, @Query("limit_comment") String limit_comment, @Query("offset_comment") String offset_comment);

    /**
     * API MASTER NEWEST
     */

    @GET("api/master/friend")
    Observable<ResponseList<Friend>> getFriend(@Query("limit") String limit, @Query("university_id") String university_id);

    /**
     * No parameters; the whole university master list comes in one response.
     */
    @GET("api/master/university_data")
    Observable<ResponseList<UniversityMaster>> getMasterUniversity();

    /**
     * Lists report reasons for posts, while getReportMasterUser lists those for users.
     */
    @GET("api/master/report")
    Observable<ResponseList<ReportMaster>> getReportMasterPost();

    /**
     * API SHARING KNWOLEDGE
     */

    @FormUrlEncoded
    @POST("api/user/sharing-knowledge/comment")
    Observable<ResponseList<Knowledge>> postCommentKnowledge(@Query("app_user_sharing_knowledge_id") String id,
                                                             @Field("comment") String comment);

    /**
     * Mixes transports: both ids go in the URL query string while the comment text goes in the
     * form body.
     */
    @FormUrlEncoded
    @POST("api/user/sharing-knowledge/update/comment")
    Observable<BaseResponse> editCommentKnowledge(@Query("app_user_sharing_knowledge_id") String id_post,
                                                  @Query("app_user_sharing_knowledge_comment_id") String id_comment,
                                                  @Field("comment") String comment);

    /**
     * The post id, offset and limit are all query parameters; a null offset or limit is simply
     * omitted.
     */
    @GET("api/user/sharing-knowledge/comment")
    Observable<ResponseList<CommentKnowledge>> getListCommentKnowledge(@Query("app_user_sharing_knowledge_id") String id,
                                                                       @Query("offset") String offset,
                                                                       @Query("limit") String limit);

    /**
     * DELETE without a body: the knowledge post id and the comment id both travel as query
     * parameters.
     */
    @DELETE("api/user/sharing-knowledge/delete/comment")
    Observable<BaseResponse> deleteCommentKnowledge(@Query("app_user_sharing_knowledge_id") String id,
                                                    @Query("app_user_sharing_knowledge_comment_id") String id_comment);

    /**
     * POST with no body parameter, so Retrofit sends an empty body and the post id rides in the
     * query string.
     */
    @POST("api/user/sharing-knowledge/like")
    Observable<BaseResponse> likeKnowledge(@Query("app_user_sharing_knowledge_id") String id);

    /**
     * Paged list on the same path that getDetailSharingKnowledge uses; this overload sends only
     * offset and limit and parses a list.
     */
    @GET("api/user/sharing-knowledge")
    Observable<ResponseList<Knowledge>> getSharingKnowledge(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Same path as getSharingKnowledge, but it sends only the post id and parses the reply as one
     * Knowledge object.
     */
    @GET("api/user/sharing-knowledge")
    Observable<ResponseObject<Knowledge>> getDetailSharingKnowledge(@Query("app_user_sharing_knowledge_id") String id);

    /**
     * API POST NEWEST
     */

    @Multipart
    @POST("api/post/status/save")
    Observable<BaseResponse> saveStatus(@Part("image\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                        @Part("content") RequestBody content,
                                        @Part("meta_link") RequestBody link);

    /**
     * Updates the status with the given id, using the same part names as saveStatus. A null image
     * or link is skipped. If every part is null, building the multipart body throws
     * IllegalStateException.
     */
    @Multipart
    @POST("api/post/status/update/{id}")
    Observable<BaseResponse> updateStatus(@Path("id") String id, @Part("image\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                          @Part("content") RequestBody content,
                                          @Part("meta_link") RequestBody link);

    /**
     * Deletes a status by path id; there are no query parameters and no body.
     */
    @DELETE("api/post/status/delete/{id}")
    Observable<BaseResponse> deleteStatus(@Path("id") String id);

    /**
     * Both ids are query parameters on a DELETE with no body.
     */
    @DELETE("api/post/delete/comment")
    Observable<BaseResponse> deleteCommentPost(@Query("post_id") String post_id, @Query("comment_id") String comment_id);

    /**
     * All three values, including the comment text, are sent as URL query parameters on a POST
     * with an empty body, so the text is URL-encoded into the address.
     */
    @POST("api/post/update/comment")
    Observable<BaseResponse> updateCommentPost(@Query("post_id") String post_id,
                                               @Query("comment_id") String comment_id,
                                               @Query("comment") String comment
    );

    /**
     * post_share_type is an int that Retrofit converts to text. The tags list is sent as repeated
     * fields, so ["a", "b"] yields tags=a&tags=b, and null entries are skipped. A null image_id or
     * category_id drops that field.
     */
    @FormUrlEncoded
    @POST("api/post/greeting/save")
    Observable<BaseResponse> createUtterance(@Field("content") String content,
                                             @Field("post_share_type") int post_share_type,
                                             @Field("image_id") String image,
                                             @Field("tags") List<String> tag,
                                             @Field("category_id") String category_id);

    /**
     * Overload of the form version on the same URL: Java picks this one when a UcapanBody is
     * passed, and the converter writes the whole object as the body instead of form fields.
     */
    @POST("api/post/greeting/save")
    Observable<BaseResponse> createUtterance(@Body UcapanBody body);

    /**
     * The argument is named post_id but fills the {id} path segment.
     */
    @DELETE("api/post/greeting/delete/{id}")
    Observable<BaseResponse> deleteUcapan(@Path("id") String post_id);

    /**
     * No parameters; returns every greeting category, whose ids feed getUtteranceImage.
     */
    @GET("api/master/category/greeting")
    Observable<ResponseList<UtteranceCategory>> getCategoryUtterance();

    /**
     * The category id is placed in the path, so the card images come back for one category at a
     * time.
     */
    @GET("api/master/greetingimage/{id}")
    Observable<ResponseList<UtteranceCard>> getUtteranceImage(@Path("id") String category_id);

    /**
     * The search text is a path segment, so Retrofit URL-encodes it: a space becomes %20 and a
     * slash %2F. The POST has no body parameter and is sent with an empty body.
     */
    @POST("api/search/general/{query}")
    Observable<ResponseList<Search>> postSearch(@Path("query") String query);


    /**
     * The ReportUserBody is written whole by the converter; the reply is only the generic
     * acknowledgement.
     */
    @POST("api/user/report")
    Observable<BaseResponse> reportUser(@Body ReportUserBody body);


    /**
     * API VOTING
     */

    @POST("api/user/voting/save-voting")
    Observable<BaseResponse> postVoting(@Body PostVotingBody body);

    /**
     * The id goes in the path and offset and limit in the query; a null offset or limit is
     * omitted.
     */
    @GET("api/user/voting/all/{id}")
    Observable<ResponseList<Voting>> getAllVoting(@Path("id") String id, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Enrollment data travels as a converter-written PostEnrollBody rather than as form fields.
     */
    @POST("api/user/voting/enroll")
    Observable<BaseResponse> postEnroll(@Body PostEnrollBody body);

    /**
     * Returns a single Voting as ResponseObject, while getAllVoting returns a list of the same
     * type.
     */
    @GET("api/user/voting/show/{id}")
    Observable<ResponseObject<Voting>> getDetailVoting(@Path("id") String id);

    /**
     * API PROFILE USER
     */

    @GET("api/profile/{id}")
    Observable<ResponseObject<UserProfile>> getOtherUserProfile(@Path("id") String id);

    /**
     * Same path and return type as getOtherUserProfile, but without the id segment.
     */
    @GET("api/profile")
    Observable<ResponseObject<UserProfile>> getUserProfile();

    /**
     * Activities are paged with offset and limit query parameters after the profile id in the
     * path.
     */
    @GET("api/profile/{id}/activity")
    Observable<ResponseList<UserAktifitas>> getUserActivities(@Path("id") String id, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Multipart with two file parts, image and image_cover, each given a filename through its
     * embedded part name. Any part passed as null is skipped, so unchanged fields can be left out.
     * Part names such as univerity_id are sent exactly as written.
     */
    @Multipart
    @POST("api/profile/edit")
    Observable<BaseResponse> editProfile(@Part("image\"; filename=\"image.jpeg\" ") RequestBody image, @Part("image_cover\"; filename=\"image_cover.jpeg\" ") RequestBody image_cover, @Part("name") RequestBody name, @Part("univerity_id") RequestBody univerity_id, @Part("faculty_id") RequestBody faculty_id, @Part("major_id") RequestBody major_id, @Part("year_entry") RequestBody year_entry, @Part("year_graduated") RequestBody year_graduated, @Part("nim") RequestBody nim, @Part("first_title") RequestBody first_title, @Part("last_title") RequestBody last_title, @Part("how_are_you_now") RequestBody how_are_you_now, @Part("job") RequestBody job, @Part("location") RequestBody location, @Part("place_of_birth") RequestBody place_of_birth, @Part("date_of_birth") RequestBody date_of_birth, @Part("gender") RequestBody gender, @Part("address") RequestBody address, @Part("phone") RequestBody phone, @Part("blood_type") RequestBody blood_type);

    /**
     * API PRIVASI
     */

    @GET("api/setting/privasi_dan_keamanan")
    Observable<ResponseObject<Setting>> getPrivasiKeamanan();

    /**
     * No parameters; returns the setting text as one Setting object, the same shape as
     * getPrivasiKeamanan.
     */
    @GET("api/setting/syarat_dan_ketentuan")
    Observable<ResponseObject<Setting>> getSyaratDanKetentuan();

    /**
     * API USER PROFILE
     */

    @GET("api/user/hobby")
    Observable<ResponseList<HobbyModel>> getHobby(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Overload with uuid first. Retrofit drops a null uuid, so passing null sends the same request
     * as the two-argument getHobby.
     */
    @GET("api/user/hobby")
    Observable<ResponseList<HobbyModel>> getHobby(@Query("uuid") String uuid, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Deletes one hobby by path id; no body is sent.
     */
    @DELETE("api/user/hobby/{id}")
    Observable<BaseResponse> deleteHobby(@Path("id") String id);

    /**
     * is_allowed_to_public is a String, so the caller supplies its text form directly.
     */
    @FormUrlEncoded
    @POST("api/user/hobby/post")
    Observable<BaseResponse> postHobby(@Field("hobby_name") String name, @Field("is_allowed_to_public") String public_share);

    /**
     * Same fields as postHobby; create and edit differ only by the id segment after post/.
     */
    @FormUrlEncoded
    @POST("api/user/hobby/post/{id}")
    Observable<BaseResponse> editHobby(@Path("id") String id, @Field("hobby_name") String name, @Field("is_allowed_to_public") String public_share);

    /**
     * Paged hobby-style listing for languages with offset and limit only.
     */
    @GET("api/user/language")
    Observable<ResponseList<BahasaModel>> getBahasa(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Same uuid-first overload pattern as getHobby; a null uuid collapses it to the two-argument
     * form.
     */
    @GET("api/user/language")
    Observable<ResponseList<BahasaModel>> getBahasa(@Query("uuid") String uuid, @Query("offset") String offset, @Query("limit") String limit);

    @DELETE("api/user/language/{id}")
    Observable<BaseResponse> deleteBahasa(@Path("id") String id);

    /**
     * Three form fields in the order level, country_name, visibility; all are Strings, so the
     * order must be kept.
     */
    @FormUrlEncoded
    @POST("api/user/language/post")
    Observable<BaseResponse> postBahasa(@Field("level") String level, @Field("country_name") String country, @Field("is_allowed_to_public") String public_share);

    /**
     * Same three fields as postBahasa, with the language id added in the path.
     */
    @FormUrlEncoded
    @POST("api/user/language/post/{id}")
    Observable<BaseResponse> editBahasa(@Path("id") String id, @Field("level") String level, @Field("country_name") String country, @Field("is_allowed_to_public") String public_share);

    /**
     * Paged list of interests with offset and limit only.
     */
    @GET("api/user/interest")
    Observable<ResponseList<MinatModel>> getMinat(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * uuid-first overload; a null uuid leaves it out and matches the two-argument getMinat.
     */
    @GET("api/user/interest")
    Observable<ResponseList<MinatModel>> getMinat(@Query("uuid") String uuid, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Deletes one interest by path id with no body.
     */
    @DELETE("api/user/interest/{id}")
    Observable<BaseResponse> deleteMinat(@Path("id") String id);

    /**
     * Form fields interest_name and is_allowed_to_public; a null value is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/user/interest/post")
    Observable<BaseResponse> postMinat(@Field("interest_name") String name, @Field("is_allowed_to_public") String public_share);

    /**
     * Edit is the create form plus the interest id in the path.
     */
    @FormUrlEncoded
    @POST("api/user/interest/post/{id}")
    Observable<BaseResponse> editMinat(@Path("id") String id,
                                       @Field("interest_name") String name,
                                       @Field("is_allowed_to_public") String public_share);

    /**
     * Here uuid is the last parameter, unlike the hobby, language and interest overloads where it
     * comes first; a null uuid is omitted.
     */
    @GET("api/user/education")
    Observable<ResponseList<UserEducation>> getEducations(@Query("offset") String offset,
                                                          @Query("limit") String limit,
                                                          @Query("uuid") String uuid);

    /**
     * Deletes one education entry by path id with no body.
     */
    @DELETE("api/user/education/{id}")
    Observable<BaseResponse> deleteEducation(@Path("id") String id);

    /**
     * The PostUserEducation object is written whole by the converter; editEducation reuses the
     * same type.
     */
    @POST("api/user/education/post")
    Observable<BaseResponse> postEducation(@Body PostUserEducation body);

    /**
     * Returns a single UserEducation as ResponseObject, the same element type that getEducations
     * lists.
     */
    @GET("api/user/education/{id}")
    Observable<ResponseObject<UserEducation>> detailEducation(@Path("id") String id);

    /**
     * Same body type as postEducation, with the entry id in the path.
     */
    @POST("api/user/education/post/{id}")
    Observable<BaseResponse> editEducation(@Path("id") String id, @Body PostUserEducation body);

    /**
     * The single file part is named attachment[0] and carries a filename through its embedded
     * quote. Note the order: total_employee comes before year_founded here.
     */
    @Multipart
    @POST("api/user/bussiness/post")
    Observable<BaseResponse> postBusiness(@Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                          @Part("company_id") RequestBody company_id,
                                          @Part("company_name") RequestBody company_name,
                                          @Part("is_active") RequestBody is_active,
                                          @Part("is_current") RequestBody is_current,
                                          @Part("start_date") RequestBody start_date,
                                          @Part("end_date") RequestBody end_date,
                                          @Part("location") RequestBody location,
                                          @Part("description") RequestBody description,
                                          @Part("industry_id") RequestBody industry,
                                          @Part("university_id") RequestBody university,
                                          @Part("total_employee") RequestBody employe,
                                          @Part("year_founded") RequestBody year,
                                          @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Parameter order differs from postBusiness: year_founded precedes total_employee, so
     * arguments must follow each method's own order or the two values will be swapped on the wire.
     */
    @Multipart
    @POST("api/user/bussiness/post/{id}")
    Observable<BaseResponse> editBusiness(@Path("id") String id,
                                          @Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                          @Part("company_id") RequestBody company_id,
                                          @Part("company_name") RequestBody company_name,
                                          @Part("is_active") RequestBody is_active,
                                          @Part("is_current") RequestBody is_current,
                                          @Part("start_date") RequestBody start_date,
                                          @Part("end_date") RequestBody end_date,
                                          @Part("location") RequestBody location,
                                          @Part("description") RequestBody description,
                                          @Part("industry_id") RequestBody industry,
                                          @Part("university_id") RequestBody university,
                                          @Part("year_founded") RequestBody year,
                                          @Part("total_employee") RequestBody employe,
                                          @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Four query values in the order offset, limit, sort, uuid; any null is omitted.
     */
    @GET("api/user/bussiness")
    Observable<ResponseList<Bussiness>> getBusiness(@Query("offset") String offset,
                                                    @Query("limit") String limit,
                                                    @Query("sort") String sort,
                                                    @Query("uuid") String uuid);

    /**
     * Deletes one business entry by path id with no body.
     */
    @DELETE("api/user/bussiness/{id}")
    Observable<BaseResponse> deleteBusiness(@Path("id") String id);

    /**
     * Returns a DetailBussiness, a richer type than the Bussiness items in the list call.
     */
    @GET("api/user/bussiness/{id}")
    Observable<ResponseObject<DetailBussiness>> detailBusiness(@Path("id") String id);

    /**
     * Takes both the entry id in the path and a uuid query parameter, unlike detailEducation,
     * which takes only the id.
     */
    @GET("api/user/job/{id}")
    Observable<ResponseObject<UserExperience>> getExperienceDetail(@Path("id") String id, @Query("uuid") String uuid);

    /**
     * The PostUserExperience object forms the whole body; editExperiences reuses the same type.
     */
    @POST("api/user/job/post")
    Observable<BaseResponse> postExperiences(@Body PostUserExperience body);

    /**
     * Same body as postExperiences, with the entry id in the path.
     */
    @POST("api/user/job/post/{id}")
    Observable<BaseResponse> editExperiences(@Path("id") String id, @Body PostUserExperience body);

    /**
     * Deletes one experience entry by path id with no body.
     */
    @DELETE("api/user/job/{id}")
    Observable<BaseResponse> deleteExperiences(@Path("id") String id);

    /**
     * Query order offset, limit, uuid, matching getEducations; a null uuid is dropped.
     */
    @GET("api/user/job")
    Observable<ResponseList<UserExperience>> getExperiences(@Query("offset") String offset,
                                                            @Query("limit") String limit,
                                                            @Query("uuid") String uuid);

    /**
     * Same offset, limit, uuid ordering as the experience and education lists.
     */
    @GET("api/user/organization")
    Observable<ResponseList<Organization>> getOrganization(@Query("offset") String offset,
                                                           @Query("limit") String limit,
                                                           @Query("uuid") String uuid);

    /**
     * OrganisasiBody is written by the converter as the whole request body.
     */
    @POST("api/user/organization/post")
    Observable<BaseResponse> postOrganization(@Body OrganisasiBody body);

    /**
     * Edit reuses OrganisasiBody with the organization id in the path.
     */
    @POST("api/user/organization/post/{id}")
    Observable<BaseResponse> editOrganization(@Path("id") String id, @Body OrganisasiBody body);

    /**
     * Deletes one organization entry by path id with no body.
     */
    @DELETE("api/user/organization/{id}")
    Observable<BaseResponse> deleteOrganization(@Path("id") String id);

    /**
     * name is the second part here, right after the attachment, and null parts are skipped.
     */
    @Multipart
    @POST("api/user/certificate/post")
    Observable<BaseResponse> postCertificate(@Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                             @Part("name") RequestBody name,
                                             @Part("title") RequestBody title,
                                             @Part("appreciator") RequestBody appreciator,
                                             @Part("description") RequestBody description,
                                             @Part("date") RequestBody date,
                                             @Part("university_id") RequestBody univ,
                                             @Part("company_id") RequestBody company,
                                             @Part("organization_id") RequestBody org,
                                             @Part("skill_id") RequestBody skillId,
                                             @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Here name comes after skillId instead of right after the attachment, so arguments must
     * follow this method's own order.
     */
    @Multipart
    @POST("api/user/certificate/post/{id}")
    Observable<BaseResponse> editCertificate(@Path("id") String id,
                                             @Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                             @Part("title") RequestBody title,
                                             @Part("appreciator") RequestBody appreciator,
                                             @Part("description") RequestBody description,
                                             @Part("date") RequestBody date,
                                             @Part("university_id") RequestBody univ,
                                             @Part("company_id") RequestBody company,
                                             @Part("organization_id") RequestBody org,
                                             @Part("skill_id") RequestBody skillId,
                                             @Part("name") RequestBody name,
                                             @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Two-argument form without uuid; its overload adds uuid as the first parameter.
     */
    @GET("api/user/certificate")
    Observable<ResponseList<Certificate>> getCertificate(@Query("offset") String offset,
                                                         @Query("limit") String limit);

    /**
     * uuid-first overload; a null uuid gives the same URL as the two-argument getCertificate.
     */
    @GET("api/user/certificate")
    Observable<ResponseList<Certificate>> getCertificate(@Query("uuid") String uuid,
                                                         @Query("offset") String offset,
                                                         @Query("limit") String limit);

    /**
     * Deletes one certificate by path id with no body.
     */
    @DELETE("api/user/certificate/{id}")
    Observable<BaseResponse> deleteCertificate(@Path("id") String id);

    /**
     * Plain form fields, no file upload; all six are Strings, so the order title, description,
     * university, degree, date, visibility must be kept.
     */
    @FormUrlEncoded
    @POST("api/user/essay/post")
    Observable<BaseResponse> postSkripsiThesis(@Field("title") String title,
                                               @Field("description") String description,
                                               @Field("university_id") String univ,
                                               @Field("degree_id") String degree,
                                               @Field("date") String date,
                                               @Field("is_allowed_to_public") String public_share);

    /**
     * Same six fields as postSkripsiThesis plus the entry id in the path.
     */
    @FormUrlEncoded
    @POST("api/user/essay/post/{id}")
    Observable<BaseResponse> editSkripsiThesis(@Path("id") String id,
                                               @Field("title") String title,
                                               @Field("description") String description,
                                               @Field("university_id") String univ,
                                               @Field("degree_id") String degree,
                                               @Field("date") String date,
                                               @Field("is_allowed_to_public") String public_share);

    /**
     * Offset and limit only; the overload below adds uuid first.
     */
    @GET("api/user/essay")
    Observable<ResponseList<SkripsiThesis>> getSkripsiThesis(@Query("offset") String offset,
                                                             @Query("limit") String limit);

    /**
     * A null uuid makes this send the same request as the two-argument getSkripsiThesis.
     */
    @GET("api/user/essay")
    Observable<ResponseList<SkripsiThesis>> getSkripsiThesis(@Query("uuid") String uuid,
                                                             @Query("offset") String offset,
                                                             @Query("limit") String limit);

    /**
     * Deletes one thesis entry by path id with no body.
     */
    @DELETE("api/user/essay/{id}")
    Observable<BaseResponse> deleteSkripsiThesis(@Path("id") String id);

    /**
     * The score is sent as a String form field, so any formatting is the caller's; null
     * university, company or organization ids are omitted.
     */
    @FormUrlEncoded
    @POST("api/user/score/post")
    Observable<BaseResponse> postScore(@Field("test_name") String test_name,
                                       @Field("score") String score,
                                       @Field("description") String desc,
                                       @Field("date") String date,
                                       @Field("university_id") String univ,
                                       @Field("company_id") String company,
                                       @Field("organization_id") String org,
                                       @Field("is_allowed_to_public") String public_share);

    /**
     * Same eight fields as postScore, with the score id in the path.
     */
    @FormUrlEncoded
    @POST("api/user/score/post/{id}")
    Observable<BaseResponse> editScore(@Path("id") String id,
                                       @Field("test_name") String test_name,
                                       @Field("score") String score,
                                       @Field("description") String desc,
                                       @Field("date") String date,
                                       @Field("university_id") String univ,
                                       @Field("company_id") String company,
                                       @Field("organization_id") String org,
                                       @Field("is_allowed_to_public") String public_share);

    /**
     * Offset and limit only; the overload below adds uuid first.
     */
    @GET("api/user/score")
    Observable<ResponseList<Score>> getScore(@Query("offset") String offset,
                                             @Query("limit") String limit);

    /**
     * A null uuid collapses this to the two-argument getScore request.
     */
    @GET("api/user/score")
    Observable<ResponseList<Score>> getScore(@Query("uuid") String uuid,
                                             @Query("offset") String offset,
                                             @Query("limit") String limit);

    /**
     * Deletes one score entry by path id with no body.
     */
    @DELETE("api/user/score/{id}")
    Observable<BaseResponse> deleteScore(@Path("id") String id);

    /**
     * uuid is last here, matching getEducations rather than the uuid-first overloads.
     */
    @GET("api/user/skill")
    Observable<ResponseList<UserSkill>> getExpertises(@Query("offset") String offset,
                                                      @Query("limit") String limit,
                                                      @Query("uuid") String uuid);

    /**
     * Two separate file parts, attachment[0] and attachment[1], each with its own filename; either
     * can be null and is then left out of the multipart body.
     */
    @Multipart
    @POST("api/user/skill/post")
    Observable<BaseResponse> postExpertise(@Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                           @Part("attachment[1]\"; filename=\"attachment1.jpeg\" ") RequestBody image1,
                                           @Part("skill_id") RequestBody skill_id,
                                           @Part("skill_name") RequestBody skill_name,
                                           @Part("level") RequestBody level,
                                           @Part("description") RequestBody desc,
                                           @Part("certificate_name") RequestBody cert_name,
                                           @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Same parts as postExpertise plus the skill id in the path; null attachments are skipped.
     */
    @Multipart
    @POST("api/user/skill/post/{id}")
    Observable<BaseResponse> editExpertise(@Path("id") String id,
                                           @Part("attachment[0]\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                           @Part("attachment[1]\"; filename=\"attachment1.jpeg\" ") RequestBody image1,
                                           @Part("skill_id") RequestBody skill_id,
                                           @Part("skill_name") RequestBody skill_name,
                                           @Part("level") RequestBody level,
                                           @Part("description") RequestBody desc,
                                           @Part("certificate_name") RequestBody cert_name,
                                           @Part("is_allowed_to_public") RequestBody public_share);

    /**
     * Deletes one skill by path id with no body.
     */
    @DELETE("api/user/skill/{id}")
    Observable<BaseResponse> deleteExpertise(@Path("id") String id);

    /**
     * Returns one UserSkill as ResponseObject, the element type that getExpertises lists.
     */
    @GET("api/user/skill/{id}")
    Observable<ResponseObject<UserSkill>> getDetailExpertises(@Path("id") String id);

    /**
     * Creation goes to api/user/event/post while update, delete and detail use api/post/event.
     * This is the only event call with phone and link parts.
     */
    @Multipart
    @POST("api/user/event/post")
    Observable<BaseResponse> postEvent(@Part("image\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                       @Part("title") RequestBody title,
                                       @Part("location") RequestBody location,
                                       @Part("content") RequestBody content,
                                       @Part("event_start") RequestBody start,
                                       @Part("event_finish") RequestBody finish,
                                       @Part("remark") RequestBody remark,
                                       @Part("category_id") RequestBody category_id,
                                       @Part("post_share_type") RequestBody post_share_type,
                                       @Part("phone") RequestBody phone,
                                       @Part("link") RequestBody link);

    /**
     * category_id, keyword and limit are optional query values; any null is dropped from the URL.
     */
    @GET("api/post/event")
    Observable<ResponseList<Event>> getListEvent(@Query("category_id") String category_id,
                                                 @Query("keyword") String keyword,
                                                 @Query("limit") String limit);

    /**
     * Same parts as postEvent except phone and link, which this update never sends.
     */
    @Multipart
    @POST("api/post/event/update/{id}")
    Observable<BaseResponse> updateEvent(@Path("id") String id,
                                         @Part("image\"; filename=\"attachment.jpeg\" ") RequestBody image,
                                         @Part("title") RequestBody title,
                                         @Part("location") RequestBody location,
                                         @Part("content") RequestBody content,
                                         @Part("event_start") RequestBody start,
                                         @Part("event_finish") RequestBody finish,
                                         @Part("remark") RequestBody remark,
                                         @Part("category_id") RequestBody category_id,
                                         @Part("post_share_type") RequestBody post_share_type);

    /**
     * Deletes one event by path id with no body.
     */
    @DELETE("api/post/event/delete/{id}")
    Observable<BaseResponse> deleteEvent(@Path("id") String id);

    /**
     * POST with an empty body; the event id fills {postId}, and the reply returns the updated
     * Event.
     */
    @POST("api/post/event/like/{postId}")
    Observable<ResponseObject<Event>> postInterestEvent(@Path("postId") String postId);

    /**
     * Returns one Event as ResponseObject, the same type postInterestEvent returns.
     */
    @GET("api/post/event/{id}")
    Observable<ResponseObject<Event>> getEventDetail(@Path("id") String id);

    /**
     * Comment listing for events lives under api/post/comment/{id} with offset, limit and sort in
     * the query.
     */
    @GET("api/post/comment/{id}")
    Observable<ResponseList<EventComment>> getCommentListEvent(@Path("id") String id, @Query("offset") String offset, @Query("limit") String limit, @Query("sort") String sort);

    /**
     * Same path as getListEvent but sends only limit, so no category or keyword filter is applied.
     */
    @GET("api/post/event")
    Observable<ResponseList<Event>> getListEventLatest(@Query("limit") String limit);

    /**
     * is_current and is_allowed_to_public are Strings, so the caller chooses their text encoding;
     * null dates are omitted.
     */
    @FormUrlEncoded
    @POST("api/user/portofolio/post")
    Observable<BaseResponse> postPortofolio(@Field("project_name") String name,
                                            @Field("link") String link,
                                            @Field("description") String description,
                                            @Field("start_date") String dateStart,
                                            @Field("end_date") String dateEnd,
                                            @Field("is_current") String is_current,
                                            @Field("is_allowed_to_public") String publish);

    /**
     * Same seven fields as postPortofolio, with the portfolio id in the path.
     */
    @FormUrlEncoded
    @POST("api/user/portofolio/post/{id}")
    Observable<BaseResponse> editPortofolio(@Path("id") String id,
                                            @Field("project_name") String name,
                                            @Field("link") String link,
                                            @Field("description") String description,
                                            @Field("start_date") String dateStart,
                                            @Field("end_date") String dateEnd,
                                            @Field("is_current") String is_current,
                                            @Field("is_allowed_to_public") String publish);

    /**
     * Offset and limit only; the overload below adds uuid first.
     */
    @GET("api/user/portofolio")
    Observable<ResponseList<Portofolio>> getPortofolio(@Query("offset") String offset,
                                                       @Query("limit") String limit);

    /**
     * A null uuid makes this identical to the two-argument getPortofolio.
     */
    @GET("api/user/portofolio")
    Observable<ResponseList<Portofolio>> getPortofolio(@Query("uuid") String uuid,
                                                       @Query("offset") String offset,
                                                       @Query("limit") String limit);

    /**
     * Deletes one portfolio entry by path id with no body.
     */
    @DELETE("api/user/portofolio/{id}")
    Observable<BaseResponse> deletePortofolio(@Path("id") String id);

    /**
     * The NotificationBody is written whole by the converter.
     */
    @POST("api/notification/read")
    Observable<BaseResponse> postReadNotification(@Body NotificationBody body);

    /**
     * No paging parameters; the whole response arrives as one NotificationResponse object.
     */
    @GET("api/notification/list")
    Observable<ResponseObject<NotificationResponse>> getListNotification();

    /**
     * Search criteria travel in the SearchPerson body, not the URL, and matches come back as a
     * list of UserFriend.
     */
    @POST("api/search/user")
    Observable<ResponseList<UserFriend>> postSearchUser(@Body SearchPerson body);
}
