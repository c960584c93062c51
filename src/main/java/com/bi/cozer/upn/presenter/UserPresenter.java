/*
 * Wraps the user-profile endpoints of ApiService as static methods, each returning an RxJava
 * Observable for one HTTP call. Every method gets an ApiService from
 * NetworkModule.provideRetrofit().create(...) and forwards its arguments, sometimes in a different
 * order. It then moves subscription onto the computation scheduler. The class holds no fields, so
 * calls share no state and may be made in any order. Most record types follow the same list, post,
 * edit and delete shape, and some also have a detail lookup.
 */
package com.bi.cozer.upn.presenter;

import com.bi.cozer.upn.base.BaseResponse;
import com.bi.cozer.upn.model.base.ResponseList;
import com.bi.cozer.upn.model.base.ResponseObject;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;
import com.bi.cozer.upn.model.response.user.CheckEmail;
import com.bi.cozer.upn.model.response.user.UserAktifitas;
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
import com.bi.cozer.upn.model.response.user.portofolio.Portofolio;
import com.bi.cozer.upn.model.response.user.score.Score;
import com.bi.cozer.upn.model.response.user.skill.UserSkill;
import com.bi.cozer.upn.model.response.user.skripsi.SkripsiThesis;
import com.bi.cozer.upn.network.ApiService;
import com.bi.cozer.upn.network.NetworkModule;

import okhttp3.RequestBody;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Used only through static methods; each one builds its own request, so nothing inside this class
 * is shared between concurrent calls.
 */
public class UserPresenter {

    /**
     * Wraps the plain address in a CheckEmail object, which is posted as the body; the reply is
     * typed as a bare BaseResponse rather than a ResponseObject or ResponseList.
     */
    public static Observable<BaseResponse> postCheckEmail(String email) {
        CheckEmail checkEmail = new CheckEmail(email);
        // subscribeOn only chooses where the call starts; no observeOn is applied, so results
        // arrive on a computation thread unless the caller switches threads itself.
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postCheckEmail(checkEmail)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes no account id, so the endpoint picks the profile without any id from the caller;
     * compare getOtherUserProfile.
     */
    public static Observable<ResponseObject<UserProfile>> getUserProfile() {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getUserProfile()
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Paging values travel as strings, for example limit "10" and offset "0"; limit_comment and
     * offset_comment are a second pair, passed straight through after the first.
     */
    public static Observable<ResponseList<ProfileUniversity>> getProfileUniversity(String limit, String offset, String limit_comment,
                                                                                  String offset_comment) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getProfileUniversity(limit, offset, limit_comment, offset_comment)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Same response type as getUserProfile, but account_id selects whose profile is fetched.
     */
    public static Observable<ResponseObject<UserProfile>> getOtherUserProfile(String account_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getOtherUserProfile(account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Forwards its arguments in the order received, account_id then offset then limit, unlike
     * getExperiences below.
     */
    public static Observable<ResponseList<UserAktifitas>> getUserActivities(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getUserActivities(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Takes all twenty profile fields as prebuilt OkHttp RequestBody values and forwards them by
     * position; since every parameter has the same type, swapping two at a call site still
     * compiles but sends values under the wrong fields.
     */
    public static Observable<BaseResponse> editProfile(RequestBody image, RequestBody imageCover, RequestBody name,
                                                       RequestBody university_id, RequestBody faculty_id, RequestBody major_id, RequestBody year_entry, RequestBody year_graduated,
                                                       RequestBody nim, RequestBody first_title, RequestBody last_title, RequestBody how_are_you_now,
                                                       RequestBody job, RequestBody location, RequestBody place_of_birth, RequestBody date_of_birth,
                                                       RequestBody gender, RequestBody address, RequestBody phone, RequestBody blood_type) {
        // The ApiService signature must list the same twenty parts in this exact order, so adding
        // or removing a field means editing both places together.
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editProfile(image, imageCover, name,
                        university_id, faculty_id, major_id, year_entry, year_graduated, nim,
                        first_title, last_title, how_are_you_now, job, location,
                        place_of_birth, date_of_birth, gender, address, phone, blood_type)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Reorders its arguments: callers pass account_id first, but ApiService receives offset,
     * limit, account_id, so changing either signature means checking this call.
     */
    public static Observable<ResponseList<UserExperience>> getExperiences(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getExperiences(offset, limit, account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Also reorders: experience_id goes first and account_id second on the ApiService call, the
     * reverse of this method's parameters.
     */
    public static Observable<ResponseObject<UserExperience>> getExperienceDetail(String account_id, String experience_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getExperienceDetail(experience_id, account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends the whole PostUserExperience object as the body; editExperience reuses the same type
     * and passes the record id separately.
     */
    public static Observable<BaseResponse> postExperience(PostUserExperience postUserExperience) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postExperiences(postUserExperience)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Only the experience id is sent, and the reply is a bare BaseResponse with no returned record
     * to inspect.
     */
    public static Observable<BaseResponse> deleteExperience(String experience_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteExperiences(experience_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * id names the record to change and postUserExperience carries its new contents, forwarded in
     * that order.
     */
    public static Observable<BaseResponse> editExperience(String id, PostUserExperience postUserExperience) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editExperiences(id, postUserExperience)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Expertise entries come back as UserSkill items; like getExperiences, arguments are forwarded
     * as offset, limit, account_id.
     */
    public static Observable<ResponseList<UserSkill>> getExpertises(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getExpertises(offset, limit, account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Looks up one expertise by its id alone, with no account_id, unlike getExperienceDetail.
     */
    public static Observable<ResponseObject<UserSkill>> getExpertiseDetail(String expertise_id){
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getDetailExpertises(expertise_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * attachment and attachment1 are two separate parts sent side by side; all eight parts must
     * match the ApiService order positionally.
     */
    public static Observable<BaseResponse> postExpertise(RequestBody attachment, RequestBody attachment1, RequestBody skill_id, RequestBody skill_name,
                                                         RequestBody level, RequestBody description, RequestBody certificate_name, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postExpertise(attachment, attachment1, skill_id, skill_name, level, description, certificate_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Matches postExpertise argument for argument, with the record id added in front.
     */
    public static Observable<BaseResponse> editExpertise(String id, RequestBody attachment, RequestBody attachment1, RequestBody skill_id, RequestBody skill_name,
                                                         RequestBody level, RequestBody description, RequestBody certificate_name, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editExpertise(id, attachment, attachment1, skill_id, skill_name, level, description, certificate_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends only the expertise id; the reply carries no record.
     */
    public static Observable<BaseResponse> deleteExpertise(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteExpertise(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Forwarded as offset, limit, account_id, the same reordering as the other list calls here.
     */
    public static Observable<ResponseList<UserEducation>> getEducations(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getEducations(offset, limit, account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Calls the ApiService method detailEducation with only the education id.
     */
    public static Observable<ResponseObject<UserEducation>> getEducationDetail(String education_id){
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .detailEducation(education_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends only the education id; the reply is a bare BaseResponse.
     */
    public static Observable<BaseResponse> deleteEducation(String education_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteEducation(education_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Create and edit both send a PostUserEducation object; editEducation only adds the record id
     * in front.
     */
    public static Observable<BaseResponse> postEducation(PostUserEducation postUserEducation) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postEducation(postUserEducation)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> editEducation(String id, PostUserEducation postUserEducation) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editEducation(id, postUserEducation)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Fourteen RequestBody parts in this order: attachment, company and status fields, dates,
     * location and description, industry and university ids, then total_employee before
     * year_founded, and finally is_allowed_to_public.
     */
    public static Observable<BaseResponse> postBusiness(RequestBody attachment, RequestBody company_id, RequestBody company_name,
                                                        RequestBody is_active, RequestBody is_current, RequestBody start_date, RequestBody end_date,
                                                        RequestBody location, RequestBody description, RequestBody industry_id, RequestBody university_id,
                                                        RequestBody total_employee, RequestBody year_founded, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postBusiness(attachment, company_id, company_name, is_active, is_current, start_date,
                        end_date, location, description, industry_id, university_id, total_employee,
                        year_founded, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }


    /**
     * Same fields as postBusiness with id in front, but here year_founded comes before
     * total_employee, both in these parameters and in the ApiService call, so callers cannot copy
     * the postBusiness argument order.
     */
    public static Observable<BaseResponse> editBusiness(String id, RequestBody attachment, RequestBody company_id, RequestBody company_name,
                                                        RequestBody is_active, RequestBody is_current, RequestBody start_date, RequestBody end_date,
                                                        RequestBody location, RequestBody description, RequestBody industry_id, RequestBody university_id,
                                                        RequestBody year_founded, RequestBody total_employee, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editBusiness(id, attachment, company_id, company_name, is_active, is_current, start_date, end_date,
                        location, description, industry_id, university_id, year_founded, total_employee, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Adds a sort value and forwards as offset, limit, sort, account_id, moving account_id from
     * first to last.
     */
    public static Observable<ResponseList<Bussiness>> getBussiness(String account_id, String offset, String limit, String sort) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getBusiness(offset, limit, sort, account_id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Detail uses its own model, DetailBussiness, not the Bussiness list item type, so a list
     * entry cannot stand in for this response.
     */
    public static Observable<ResponseObject<DetailBussiness>> getDetailBussiness(String business_id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .detailBusiness(business_id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteBussiness(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteBusiness(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Forwarded as offset, limit, account_id, like the other reordered list calls.
     */
    public static Observable<ResponseList<Organization>> getOrganization(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getOrganization(offset, limit, account_id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteOrganization(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteOrganization(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Create and edit both send an OrganisasiBody; editOrganization only adds the id.
     */
    public static Observable<BaseResponse> postOrganization(OrganisasiBody organisasiBody) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postOrganization(organisasiBody)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> editOrganization(String id, OrganisasiBody organisasiBody) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editOrganization(id, organisasiBody)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Two overloads share this name: this one sends only offset and limit, while the next adds
     * account_id in front. Java picks by argument count, so passing three strings reaches a
     * different ApiService method.
     */
    public static Observable<ResponseList<Certificate>> getCertificate(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getCertificate(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Keeps the caller's order, account_id, offset, limit, unlike the getExperiences-style list
     * calls.
     */
    public static Observable<ResponseList<Certificate>> getCertificate(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getCertificate(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Eleven RequestBody parts. university_id, company_id, organization_id and skill_id are
     * separate parts, and each is passed through exactly as given.
     */
    public static Observable<BaseResponse> postCertificate(RequestBody attachment, RequestBody name, RequestBody title,
                                                           RequestBody appreciator, RequestBody description, RequestBody date,
                                                           RequestBody university_id, RequestBody company_id, RequestBody organization_id, RequestBody skill_id, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postCertificate(attachment, name, title, appreciator, description, date,
                        university_id, company_id, organization_id, skill_id, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteCertificate(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteCertificate(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * The edit order differs from postCertificate: title follows attachment directly, and name
     * moves to just before is_allowed_to_public, so arguments must follow this signature, not the
     * create one.
     */
    public static Observable<BaseResponse> editCertificate(String id, RequestBody attachment, RequestBody title,
                                                           RequestBody appreciator, RequestBody description, RequestBody date,
                                                           RequestBody university_id, RequestBody company_id, RequestBody organization_id,
                                                           RequestBody skill_id, RequestBody name, RequestBody is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editCertificate(id, attachment, title, appreciator, description, date,
                        university_id, company_id, organization_id, skill_id, name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Same overload pair as getCertificate: offset and limit only here, with account_id first in
     * the three-argument version.
     */
    public static Observable<ResponseList<SkripsiThesis>> getSkripsiThesis(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getSkripsiThesis(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<SkripsiThesis>> getSkripsiThesis(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getSkripsiThesis(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * These fields are plain Strings, not RequestBody parts, so no attachment goes with them; date
     * and is_allowed_to_public are sent in whatever text form the caller supplies.
     */
    public static Observable<BaseResponse> postSkripsiThesis(String title, String description, String university_id,
                                                             String degree_id, String date, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postSkripsiThesis(title, description, university_id, degree_id, date, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteSkripsiThesis(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteSkripsiThesis(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Same six fields as postSkripsiThesis, prefixed by the record id.
     */
    public static Observable<BaseResponse> editSkripsiThesis(String id, String title, String description,
                                                             String university_id, String degree_id, String date, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editSkripsiThesis(id, title, description, university_id, degree_id, date, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Sends offset and limit only; the three-argument overload adds account_id in front.
     */
    public static Observable<ResponseList<Portofolio>> getPortofolio(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getPortofolio(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Portofolio>> getPortofolio(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getPortofolio(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Seven plain strings; is_current and is_allowed_to_public travel as text, formatted however
     * the caller encodes them.
     */
    public static Observable<BaseResponse> postPortofolio(String project_name, String link, String description,
                                                          String start_date, String end_date, String is_current,
                                                          String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postPortofolio(project_name, link, description, start_date, end_date, is_current, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deletePortofolio(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deletePortofolio(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Mirrors postPortofolio with the record id first.
     */
    public static Observable<BaseResponse> editPortofolio(String id, String project_name, String link, String description,
                                                          String start_date, String end_date, String is_current, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editPortofolio(id, project_name, link, description, start_date, end_date, is_current, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Overload without account_id; the next method adds it in front.
     */
    public static Observable<ResponseList<Score>> getScore(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getScore(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<Score>> getScore(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getScore(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * score is a String, so no numeric check happens here before sending; the three
     * organisation-type ids are forwarded together.
     */
    public static Observable<BaseResponse> postScore(String test_name, String score, String description, String date,
                                                     String university_id, String company_id, String organization_id, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postScore(test_name, score, description, date, university_id, company_id, organization_id, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteScore(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteScore(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Same order as postScore, with the record id prepended.
     */
    public static Observable<BaseResponse> editScore(String id, String test_name, String score, String description, String date,
                                                     String university_id, String company_id, String organization_id,String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editScore(id, test_name, score, description, date, university_id, company_id, organization_id,is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Language entries use the same two-overload paging pattern as the other sections.
     */
    public static Observable<ResponseList<BahasaModel>> getBahasa(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getBahasa(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<BahasaModel>> getBahasa(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getBahasa(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Only three fields, forwarded as level, country_name, is_allowed_to_public.
     */
    public static Observable<BaseResponse> postBahasa(String level, String country_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postBahasa(level, country_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteBahasa(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteBahasa(id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> editBahasa(String id, String level, String country_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editBahasa(id, level, country_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Interest entries follow the same overload pair: offset and limit, or account_id first.
     */
    public static Observable<ResponseList<MinatModel>> getMinat(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getMinat(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<MinatModel>> getMinat(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getMinat(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Posts just the interest name and its visibility value.
     */
    public static Observable<BaseResponse> postMinat(String interest_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postMinat(interest_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteMinat(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteMinat(id)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> editMinat(String id, String interest_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editMinat(id, interest_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Hobby entries follow the same overload pair as interests.
     */
    public static Observable<ResponseList<HobbyModel>> getHobby(String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getHobby(offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<HobbyModel>> getHobby(String account_id, String offset, String limit) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .getHobby(account_id, offset, limit)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Posts just the hobby name and its visibility value.
     */
    public static Observable<BaseResponse> postHobby(String hobby_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .postHobby(hobby_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }

    public static Observable<BaseResponse> deleteHobby(String id) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .deleteHobby(id)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Changes a hobby by id; the name and visibility follow in the same order as postHobby.
     */
    public static Observable<BaseResponse> editHobby(String id, String hobby_name, String is_allowed_to_public) {
        return NetworkModule.provideRetrofit().create(ApiService.class)
                .editHobby(id, hobby_name, is_allowed_to_public)
                .subscribeOn(Schedulers.computation());
    }
}
