/*
 * Builds and queues HTTP calls to the app's backend, the LinkedIn API and a feedback form. Each
 * public method follows the same path: it sets the inherited requestType field to one of the REQ_
 * constants, builds the URL from Constants, fills a header map (Accept plus the Authorization
 * value from Preferences.getToken()) and a parameter map, and passes them to composeStringRequest,
 * composeJsonRequest or composeMultipartRequest before handing the result to addToRequestQue. The
 * request type is read from the field as it is passed, so it must be set before the compose call.
 * The post and profile-image uploads decode a local image file first and, when either side exceeds
 * MAX_WIDTH, shrink it and overwrite the file before it is attached. If that write fails they
 * report through failedCallBack and return without queuing anything.
 */
package com.bi.cozer.upn.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.bi.cozer.upn.data.Constants;
import com.bi.cozer.upn.model.parcelable.Register;
import com.bi.cozer.upn.model.parcelable.post.Babble;
import com.bi.cozer.upn.model.parcelable.post.Event;
import com.bi.cozer.upn.model.parcelable.post.Utterance;
import com.bi.cozer.upn.model.parcelable.post.Vacancy;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.persistence.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own apart from constants; every method writes the requestType field it
 * inherits, so each new call replaces the value the previous one set.
 */
public class TaskService extends VolleyTaskService {

    //    region Constant
    public static final int REQ_TYPE_REGISTER = 0;
    /**
     * Request type ids run from 0 to 52 without gaps, and each value is used by exactly one
     * constant. Each is handed to the compose method together with its request, so a new id must
     * not reuse an existing number.
     */
    public static final int REQ_TYPE_LOGIN = 1;
    public static final int REQ_TYPE_LOGIN_FB = 2;
    public static final int REQ_TYPE_LOGOUT = 3;
    public static final int REQ_TYPE_FORGOT_PASS = 4;
    public static final int REQ_TYPE_LOGIN_GPLUS = 5;
    public static final int REQ_TYPE_LOGIN_LINKEDIN = 6;
    public static final int REQ_TYPE_LOGIN_TWITTER = 7;
    public static final int REQ_TYPE_COMPLETE_REGISTER = 8;
    public static final int REQ_TYPE_GET_UNIVERSITY = 9;
    public static final int REQ_TYPE_GET_FACULTY = 10;
    public static final int REQ_TYPE_GET_MAJOR = 11;
    public static final int REQ_TYPE_IS_ACCOUNT_ACTIVATED = 12;
    public static final int REQ_TYPE_CREATE_BABBLE = 13;
    public static final int REQ_TYPE_CREATE_UTTERANCE = 14;
    public static final int REQ_TYPE_CREATE_VACANCY = 15;
    public static final int REQ_TYPE_CREATE_EVENT = 16;
    public static final int REQ_TYPE_TIMELINE = 17;
    public static final int REQ_TYPE_WEEKLY_HOTNEWS = 18;
    public static final int REQ_TYPE_GET_PROFILE = 19;
    public static final int REQ_TYPE_CHANGE_PROFILE = 20;
    public static final int REQ_TYPE_SCROLLED_TIMELINE = 21;
    public static final int REQ_TYPE_TIMELINE_FILTER = 22;
    public static final int REQ_TYPE_GET_FRIENDS = 23;
    public static final int REQ_TYPE_GET_POST_DETAIL = 24;
    public static final int REQ_POST_COMMENT = 25;
    public static final int REQ_TYPE_REPORT_POST_LIST = 26;
    public static final int REQ_TYPE_REPORT_USER_LIST = 27;
    public static final int REQ_TYPE_INDUSTRY = 28;
    public static final int REQ_TYPE_EVENT_CATEGORY = 29;
    public static final int REQ_TYPE_UTTERANCE_CATEGORY = 30;
    public static final int REQ_TYPE_UTTERANCE_CARD = 31;
    public static final int REQ_TYPE_VACANCY_SOURCE = 32;
    public static final int REQ_TYPE_HEADLINES = 33;
    public static final int REQ_TYPE_LIST_NEWS = 34;
    public static final int REQ_TYPE_SCROLLED_EXPLORE = 35;
    public static final int REQ_TYPE_LIKE_POST = 36;
    public static final int REQ_TYPE_CHANGE_PROFILE_NAME = 37;
    public static final int REQ_TYPE_CHANGE_PROFILE_IMAGE = 38;
    public static final int REQ_TYPE_NOTIFICATION_LIST = 39;
    public static final int REQ_TYPE_GET_PROFILE_FRIENDS = 40;
    public static final int REQ_TYPE_SEARCH = 41;
    public static final int REQ_TYPE_MORE_SEARCH = 42;
    public static final int REQ_TYPE_NEWS_CATEGORY = 43;
    public static final int REQ_TYPE_SEND_FEEDBACK = 44;
    public static final int REQ_REPORT_USER = 45;
    public static final int REQ_REPORT_POST = 46;
    public static final int REQ_READ_NOTIFICATION = 47;
    public static final int REQ_SAVE_INTRO = 48;
    public static final int REQ_TYPE_CHECK_EMAIL = 49;
    public static final int REQ_TYPE_REQUEST_ACCESS_TOKEN = 50;
    public static final int REQ_TYPE_REQUEST_USER_USER_DATA = 51;
    public static final int REQ_TYPE_UPDATE_NOTIFICATION_LAST_READ = 52;
    //    endregion
    public static final String ANDROID = "1";
    /**
     * JPEG quality for the downscaled uploads; 100 is the highest setting that Bitmap.compress
     * accepts.
     */
    public static final int COMPRESS_BITMAP_QUALITY = 100;
    /**
     * Resize threshold checked against both the width and the height; an image whose sides are
     * both 1280 px or less is uploaded from its file unchanged.
     */
    private static final int MAX_WIDTH = 1280;

    /**
     * Posts to whatever URL the caller supplies, with no header or body, and tags the JSON
     * response with REQ_TYPE_REQUEST_ACCESS_TOKEN.
     */
    public void requestLinkedInAccessToken (String accessURL){
        requestType = REQ_TYPE_REQUEST_ACCESS_TOKEN;
        String reqURL = accessURL;
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.POST, reqURL, requestType, null, null);
        addToRequestQue(jsonRequest);
    }

    public void requestLinkedInUserData (String access_token){
        requestType = REQ_TYPE_REQUEST_USER_USER_DATA;
        // The token is placed between BASE_LI_API and LI_RETURN_FORMAT without encoding, so it
        // must already be URL-safe.
        String reqURL = Constants.BASE_LI_API + access_token + Constants.LI_RETURN_FORMAT;
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.GET, reqURL, requestType, null, null);
        addToRequestQue(jsonRequest);
    }

    //    region Register & Login
    public void getUniversity () {
        // Unauthenticated lookup; no header map is passed, so no Authorization value goes out.
        requestType = REQ_TYPE_GET_UNIVERSITY;
        String reqURL = Constants.URL_GET_UNIVERSITY;
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.GET, reqURL, requestType, null, null);
        addToRequestQue(jsonRequest);
    }

    public void getFaculty (String univID) {
        requestType = REQ_TYPE_GET_FACULTY;
        // With univID "5" this gives URL_GET_UNIVERSITY + "/5/faculty".
        String reqURL = Constants.URL_GET_UNIVERSITY + "/" + univID + "/faculty";
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.GET, reqURL, requestType, null, null);
        addToRequestQue(jsonRequest);
    }

    public void getMajor (String univID, String facultyID) {
        requestType = REQ_TYPE_GET_MAJOR;
        // With univID "5" and facultyID "12" this gives URL_GET_UNIVERSITY +
        // "/5/faculty/12/major", so both ids from the previous lookups are needed.
        String reqURL = Constants.URL_GET_UNIVERSITY + "/" + univID + "/faculty/" + facultyID + "/major";
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.GET, reqURL, requestType, null, null);
        addToRequestQue(jsonRequest);
    }

    /**
     * Sends the login as form parameters in a POST string request, with the device's ANDROID_ID as
     * device_id and "1" as device_type.
     */
    public void login (String email, String password, String fcm, String univId) {
        requestType = REQ_TYPE_LOGIN;
        String reqURL = Constants.URL_LOGIN;
        // ANDROID_ID is read through the content resolver that this class inherits, so a context
        // must be available when the method runs.
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String encryptedSHA1Pass = password;
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", encryptedSHA1Pass);
        params.put("fcm_token", fcm);
        params.put("device_id", androidID);
        params.put("university_id", univId);
        params.put("device_type", ANDROID);
        // The last argument is null, so the login carries no Authorization header; the server
        // answers on the credentials alone.
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    public void logout (Token token) {
        requestType = REQ_TYPE_LOGOUT;
        String reqURL = Constants.URL_LOGOUT;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        // The Authorization value is taken from Preferences, not from the token argument, so it
        // must still be stored at the moment of the call.
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Social login via Facebook: the same parameter set as loginLinkedIn and loginGoogle, with
     * only the URL and the name of the token key changed.
     */
    public void loginFacebook (String name, String email, String facebook_token, String image, String fcm) {
        requestType = REQ_TYPE_LOGIN_FB;
        String reqURL = Constants.URL_FACEBOOK;
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("fcm_token", fcm);
        params.put("image", image);
        params.put("facebook_token", facebook_token);
        params.put("device_id", androidID);
        params.put("device_type", ANDROID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }
    /**
     * LinkedIn variant; the token travels under "linkedin_token" and the request goes to
     * URL_LINKEDIN.
     */
    public void loginLinkedIn (String name, String email, String linkedin_token, String image, String fcm) {
        requestType = REQ_TYPE_LOGIN_LINKEDIN;
        String reqURL = Constants.URL_LINKEDIN;
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("fcm_token", fcm);
        params.put("image", image);
        params.put("linkedin_token", linkedin_token);
        params.put("device_id", androidID);
        params.put("device_type", ANDROID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    /**
     * Google variant; the token travels under "google_token" and is tagged REQ_TYPE_LOGIN_GPLUS.
     */
    public void loginGoogle (String name, String email, String google_token, String image, String fcm) {
        requestType = REQ_TYPE_LOGIN_GPLUS;
        String reqURL = Constants.URL_GPLUS;
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("fcm_token", fcm);
        params.put("image", image);
        params.put("google_token", google_token);
        params.put("device_id", androidID);
        params.put("device_type", ANDROID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    /**
     * Registers an email account by converting each numeric field of Register to a string with
     * String.valueOf before it is posted.
     */
    public void register (Register register) {
        requestType = REQ_TYPE_REGISTER;
        String reqURL = Constants.URL_REGISTER;
        Map<String, String> params = new HashMap<>();
        params.put("name", register.name);
        params.put("email", register.email);
        params.put("status_education", String.valueOf(register.status_education));
        params.put("password", register.password);
        params.put("password_confirmation", register.password_confirmation);
        params.put("university_id", String.valueOf(register.university_id));
        params.put("faculty_id", String.valueOf(register.faculty_id));
        params.put("phone", String.valueOf(register.phone));
        params.put("major_id", String.valueOf(register.major_id));
        params.put("year_entry", String.valueOf(register.year_entry));
        // A year_graduated of 0 means none was given, so the key is left out instead of sending
        // "0".
        if (register.year_graduated != 0) {
            params.put("year_graduated", String.valueOf(register.year_graduated));
        }
        // The nim key is sent only when a value exists.
        if (register.nim != null)
            params.put("nim", String.valueOf(register.nim));
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }
    /**
     * Finishes a social-login signup; unlike register, no password fields are sent and the
     * provider token is added in the switch below.
     */
    public void registerComplete (Register register, int type) {
        String reqURL = null;
        Map<String, String> params = new HashMap<>();
        params.put("name", register.name);
        params.put("email", register.email);
        params.put("status_education", String.valueOf(register.status_education));
        params.put("university_id", String.valueOf(register.university_id));
        params.put("faculty_id", String.valueOf(register.faculty_id));
        params.put("major_id", String.valueOf(register.major_id));
        params.put("year_entry", String.valueOf(register.year_entry));
        if (register.year_graduated != 0) {
            params.put("year_graduated", String.valueOf(register.year_graduated));
        }
        if (register.nim != null)
            params.put("nim", String.valueOf(register.nim));
        if (register.image != null)
            params.put("image", register.image);
        // type 0 selects Facebook, 1 selects LinkedIn and 2 selects Google; each case also sets
        // requestType to REQ_TYPE_COMPLETE_REGISTER.
        switch (type) {
            case 0:                          //saat register user
                requestType = REQ_TYPE_COMPLETE_REGISTER;
                reqURL = Constants.URL_COMPLETE_REGISTER_FACEBOOK;
                // socmed_token is stored under a key named after the chosen provider, so the
                // server can tell which provider issued it.
                params.put("facebook_token", register.socmed_token);
                break;
            case 1:                          //saat register user
                requestType = REQ_TYPE_COMPLETE_REGISTER;
                reqURL = Constants.URL_COMPLETE_REGISTER_LINKEDIN;
                params.put("linkedin_token", register.socmed_token);
                break;
            case 2:                          //saat register user
                requestType = REQ_TYPE_COMPLETE_REGISTER;
                reqURL = Constants.URL_COMPLETE_REGISTER_GPLUS;
                params.put("google_token", register.socmed_token);
                break;
        }
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    /**
     * Only the email is posted, with no header, so a user can ask for a reset without being logged
     * in.
     */
    public void forgotPassword (String email) {
        requestType = REQ_TYPE_FORGOT_PASS;
        String reqURL = Constants.URL_FORGOT_PASSWORD;
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    /**
     * Checks that the stored session still works and refreshes the FCM token and device id on the
     * server, using both the Authorization header and form parameters.
     */
    public void loginWithToken (Token token, String fcmToken) {
        requestType = REQ_TYPE_IS_ACCOUNT_ACTIVATED;
        String reqURL = Constants.URL_IS_ACCOUNT_ACTIVATED;
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("fcm_token", fcmToken);
        params.put("device_id", androidID);
        params.put("device_type", ANDROID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Posts the address to the registration email check before signup, tagged
     * REQ_TYPE_CHECK_EMAIL.
     */
    public void checkEmail (String email){
        requestType = REQ_TYPE_CHECK_EMAIL;
        String reqURL = Constants.URL_REGISTER_CHECK_EMAIL;
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null); //service
        addToRequestQue(strRequest);
    }

    //    endregion
    //    region Timeline & Hotnews
    public void createBabble (Token token, Babble babble) {
        // Babble posts use a multipart request because the parameter map can hold a File next to
        // the strings.
        requestType = REQ_TYPE_CREATE_BABBLE;
        String reqURL = Constants.URL_SAVE_BABBLE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, Object> params = new HashMap<>();
        // Content is optional, so an image-only babble sends no content key.
        if (babble.content != null)
            params.put("content", babble.content);
        if (babble.image != null) {
            Bitmap mBitmap;
            // The decoded bitmap is used only to read its size and to produce the smaller copy;
            // what gets uploaded is the File at the same path.
            mBitmap = BitmapFactory.decodeFile(babble.image);
            File image = new File(babble.image);
            // Example: a 2000x1500 photo exceeds 1280 in width, so it is resized; a 1200x1200 one
            // is not and goes out as is.
            if (mBitmap.getWidth() > MAX_WIDTH || mBitmap.getHeight() > MAX_WIDTH) {
                // Scale the longer side down to 1024 px and overwrite the source file
                double ratio;
                // A square image takes the else branch, so 1500x1500 becomes 1024x1024.
                if (mBitmap.getWidth() > mBitmap.getHeight()) {
                    // The short side is kept in proportion: for 2000x1500, ratio = 1024 * 1500 /
                    // 2000 = 768.0, giving 1024x768.
                    ratio = 1024.0 * mBitmap.getHeight() / mBitmap.getWidth();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, 1024, (int) ratio, true);
                } else {
                    ratio = 1024.0 * mBitmap.getWidth() / mBitmap.getHeight();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) ratio, 1024, true);
                }
                FileOutputStream out = null;
                try {
                    // The stream truncates the original file before compress writes into it. If
                    // the picture cannot be written, the caller is told and nothing is sent.
                    out = new FileOutputStream(image);
                    // The file is always rewritten as JPEG, whatever format it had before, and
                    // keeps its original name.
                    if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_BITMAP_QUALITY, out)) {
                        throw new IOException("The picture could not be written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message is handed to the caller's failure path, and the return
                    // skips addToRequestQue.
                    failedCallBack(e.getMessage());
                    return;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Either the original file or the rewritten JPEG, depending on whether the size check
            // above triggered.
            params.put("image", image);
        }
        params.put("post_share_type", String.valueOf(babble.post_share_type));
        // post_share_type is sent as a string, while every other babble field is optional.
        Request request = composeMultipartRequest(reqURL, requestType, params, header);
        addToRequestQue(request);
    }

    /**
     * Utterances carry no file: image_id refers to a card picked from getUtteranceCard, and the
     * other values go into the multipart map as plain objects.
     */
    public void createUtterance (Token token, Utterance utterance) {
        requestType = REQ_TYPE_CREATE_UTTERANCE;
        String reqURL = Constants.URL_SAVE_UTTERANCE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("content", utterance.content);
        params.put("post_share_type", utterance.post_share_type);
        params.put("image_id", utterance.image_id);
        // The tags object is flattened with toString, so the server receives its string form, not
        // separate values.
        params.put("tags", utterance.tags.toString());
        params.put("category_id", utterance.category_id);
        Request request = composeMultipartRequest(reqURL, requestType, params, header);
        addToRequestQue(request);
    }

    /**
     * Builds a vacancy post; title, location, industry, type, due date, content, source and share
     * type are always included.
     */
    public void createVacancy (Token token, Vacancy vacancy) {
        requestType = REQ_TYPE_CREATE_VACANCY;
        String reqURL = Constants.URL_SAVE_VACANCY;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("title", vacancy.title);
        params.put("location", vacancy.location);
        params.put("industry_id", vacancy.industry_id);
        // A salary bound of 0 means unset and is omitted, so a vacancy can give only a start, only
        // a finish or no salary at all.
        if (vacancy.salary_start != 0)
            params.put("salary_start", vacancy.salary_start);
        if (vacancy.salary_finish != 0)
            params.put("salary_finish", vacancy.salary_finish);
        // type is converted with toString, so it must not be null here.
        params.put("type", vacancy.type.toString());
        params.put("due_date", vacancy.due_date);
        params.put("content", vacancy.content);
        params.put("source_id", vacancy.source_id);
        params.put("post_share_type", vacancy.post_share_type);
        if (vacancy.image != null) {
            Bitmap mBitmap;
            mBitmap = BitmapFactory.decodeFile(vacancy.image);
            File image = new File(vacancy.image);
            // Same resize rule as createBabble: a 1000x1300 image exceeds 1280 in height, so the
            // else branch gives (int) (1024 * 1000 / 1300) = 787, and the result is 787x1024.
            if (mBitmap.getWidth() > MAX_WIDTH || mBitmap.getHeight() > MAX_WIDTH) {
                // Scale the longer side down to 1024 px and overwrite the source file
                double ratio;
                if (mBitmap.getWidth() > mBitmap.getHeight()) {
                    ratio = 1024.0 * mBitmap.getHeight() / mBitmap.getWidth();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, 1024, (int) ratio, true);
                } else {
                    ratio = 1024.0 * mBitmap.getWidth() / mBitmap.getHeight();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) ratio, 1024, true);
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(image);
                    if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_BITMAP_QUALITY, out)) {
                        throw new IOException("The picture could not be written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failedCallBack(e.getMessage());
                    return;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The image key is added only when an image path was given, so a vacancy without a
            // picture is sent without a file part.
            params.put("image", image);
        }
        Request request = composeMultipartRequest(reqURL, requestType, params, header);
        addToRequestQue(request);
    }

    /**
     * Builds an event post; event_finish and remark are optional, and the image uses the same
     * resize and overwrite rule as the other uploads.
     */
    public void createEvent (Token token, Event event) {
        requestType = REQ_TYPE_CREATE_EVENT;
        String reqURL = Constants.URL_SAVE_EVENT;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("title", event.title);
        params.put("location", event.location);
        params.put("event_start", event.event_start);
        // A null event_finish or remark is left out, not sent as an empty value.
        if (event.event_finish != null)
            params.put("event_finish", event.event_finish);
        if (event.remark != null)
            params.put("remark", event.remark);
        params.put("content", event.content);
        // An oversized image is downscaled and written back to its own path before it is attached
        // below.
        if (event.image != null) {
            Bitmap mBitmap;
            mBitmap = BitmapFactory.decodeFile(event.image);
            File image = new File(event.image);
            if (mBitmap.getWidth() > MAX_WIDTH || mBitmap.getHeight() > MAX_WIDTH) {
                // Scale the longer side down to 1024 px and overwrite the source file
                double ratio;
                if (mBitmap.getWidth() > mBitmap.getHeight()) {
                    ratio = 1024.0 * mBitmap.getHeight() / mBitmap.getWidth();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, 1024, (int) ratio, true);
                } else {
                    ratio = 1024.0 * mBitmap.getWidth() / mBitmap.getHeight();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) ratio, 1024, true);
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(image);
                    if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_BITMAP_QUALITY, out)) {
                        throw new IOException("The picture could not be written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failedCallBack(e.getMessage());
                    return;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Attached after a possible rewrite, so the server gets the 1024 px copy when the
            // original was too large.
            params.put("image", image);
        }
        // post_share_type is sent as a string here, while category_id is put in as the raw field
        // value.
        params.put("post_share_type", String.valueOf(event.post_share_type));
        params.put("category_id", event.category_id);
        Request request = composeMultipartRequest(reqURL, requestType, params, header); //service
        addToRequestQue(request);
    }

    /**
     * Always loads the first page: the page number 1 is appended right after URL_TIMELINE,
     * followed by the two filters.
     */
    public void requestTimeline (Token token, int share_type, int post_type) {
        requestType = REQ_TYPE_TIMELINE;
        // With share_type 2 and post_type 0 this gives URL_TIMELINE +
        // "1&share_type=2&post_type=0".
        String reqURL = Constants.URL_TIMELINE + 1 + "&share_type=" + share_type + "&post_type=" + post_type;
        Map<String, String> header = new HashMap<>();
        Log.d("urlTimeline", reqURL);
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Same URL scheme as requestTimeline, but with the caller's page and a separate request type,
     * so follow-up pages can be told apart from a fresh load.
     */
    public void requestScrolledTimeline (Token token, int page, int share_type, int post_type) {
        requestType = REQ_TYPE_SCROLLED_TIMELINE;
        // For page 3 the URL becomes URL_TIMELINE + "3&share_type=..." with the same filters.
        String reqURL = Constants.URL_TIMELINE + page + "&share_type=" + share_type + "&post_type=" + post_type;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }
    /**
     * Uses the same URL as requestScrolledTimeline; only the REQ_TYPE_TIMELINE_FILTER tag differs,
     * so a filter change can be handled apart from scrolling.
     */
    public void requestTimelineByFilter (Token token, int page, int share_type, int post_type) {
        requestType = REQ_TYPE_TIMELINE_FILTER;
        String reqURL = Constants.URL_TIMELINE + page + "&share_type=" + share_type + "&post_type=" + post_type;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Authenticated GET of the weekly hot news list, with no parameters.
     */
    public void requestWeeklyHotnews (Token token) {
        requestType = REQ_TYPE_WEEKLY_HOTNEWS;
        String reqURL = Constants.URL_WEEKLY_HOTNEWS;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Profile
    public void getProfile (Token token) {
        // Loads the logged-in user's own profile, identified by the Authorization header alone.
        requestType = REQ_TYPE_GET_PROFILE;
        String reqURL = Constants.URL_GET_PROFILE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Sends the full set of editable profile fields to URL_CHANGE_PROFILE; numeric ids are
     * converted to strings first.
     */
    public void changeProfile (Profile profile, Token token) {
        requestType = REQ_TYPE_CHANGE_PROFILE;
        String reqURL = Constants.URL_CHANGE_PROFILE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("name", profile.realmGet$name());
        params.put("university_id", String.valueOf(profile.realmGet$university_id()));
        params.put("faculty_id", String.valueOf(profile.realmGet$faculty_id()));
        params.put("major_id", String.valueOf(profile.realmGet$major_id()));
        params.put("year_entry", profile.realmGet$year_entry());
        // year_graduated and nim are sent only when they hold a value.
        if (profile.realmGet$year_graduated() != null)
            params.put("year_graduated", profile.realmGet$year_graduated());
        if (profile.realmGet$nim() != null) {
            params.put("nim", String.valueOf(profile.realmGet$nim()));
        }
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Posts to the same endpoint as changeProfile but sends only the name and uses its own request
     * type, so the response can be handled separately.
     */
    public void changeProfileName (Profile profile, Token token) {
        requestType = REQ_TYPE_CHANGE_PROFILE_NAME;
        String reqURL = Constants.URL_CHANGE_PROFILE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("name", profile.realmGet$name());
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Third use of URL_CHANGE_PROFILE, this time as a multipart request carrying only the image
     * file.
     */
    public void changeProfileImage (Profile profile, Token token) {
        requestType = REQ_TYPE_CHANGE_PROFILE_IMAGE;
        String reqURL = Constants.URL_CHANGE_PROFILE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, Object> params = new HashMap<>();
        // When the profile has no image path, the map stays empty and an empty multipart request
        // is still queued.
        if (profile.realmGet$image() != null) {
            Bitmap mBitmap;
            mBitmap = BitmapFactory.decodeFile(profile.realmGet$image());
            File image = new File(profile.realmGet$image());
            // Profile pictures follow the same rule as post images: larger than 1280 on either
            // side means the longer side becomes 1024 and the file is overwritten.
            if (mBitmap.getWidth() > MAX_WIDTH || mBitmap.getHeight() > MAX_WIDTH) {
                // Scale the longer side down to 1024 px and overwrite the source file
                double ratio;
                if (mBitmap.getWidth() > mBitmap.getHeight()) {
                    ratio = 1024.0 * mBitmap.getHeight() / mBitmap.getWidth();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, 1024, (int) ratio, true);
                } else {
                    ratio = 1024.0 * mBitmap.getWidth() / mBitmap.getHeight();
                    mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) ratio, 1024, true);
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(image);
                    if (!mBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_BITMAP_QUALITY, out)) {
                        throw new IOException("The picture could not be written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failedCallBack(e.getMessage());
                    return;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The profile's image path now points to either the original or the rewritten JPEG;
            // both are sent under the same key.
            params.put("image", image);
        }
        // Queued only when no write failure caused an early return above.
        Request request = composeMultipartRequest(reqURL, requestType, params, header); //service
        addToRequestQue(request);
    }

    /**
     * Authenticated GET of the current user's friend list.
     */
    public void getFriends (Token token) {
        requestType = REQ_TYPE_GET_FRIENDS;
        String reqURL = Constants.URL_GET_FRIENDS;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Post Detail & Report List

    public void getPostDetail (Token token, String id, String postType) {
        requestType = REQ_TYPE_GET_POST_DETAIL;
        // id and postType become two path segments; id "42" with postType "3" gives
        // URL_GET_POST_DETAIL + "42/3".
        String reqURL = Constants.URL_GET_POST_DETAIL + id + "/" + postType;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Posts a comment as form fields post_id and comment, with the session header.
     */
    public void commentPost (Token token, String id, String comment) {
        requestType = REQ_POST_COMMENT;
        String reqURL = Constants.URL_POST_COMMENT;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("post_id", id);
        params.put("comment", comment);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Fetches the report reasons for posts without any header, so it can run before login data is
     * present.
     */
    public void getReportPostList () {
        requestType = REQ_TYPE_REPORT_POST_LIST;
        String reqURL = Constants.URL_GET_REPORT_POST_TYPE;
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, null); //service
        addToRequestQue(strRequest);
    }
    /**
     * Same as getReportPostList, but for the reasons used when reporting a user.
     */
    public void getReportUserList () {
        requestType = REQ_TYPE_REPORT_USER_LIST;
        String reqURL = Constants.URL_GET_REPORT_USER_TYPE;
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, null); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Vacancy
    public void getIndustryList (Token token) {
        // Loads the industry choices whose ids createVacancy sends as industry_id.
        requestType = REQ_TYPE_INDUSTRY;
        String reqURL = Constants.URL_GET_INDUSTRY_LIST;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Loads the event categories that createEvent sends as category_id.
     */
    public void getEventCategory (Token token) {
        requestType = REQ_TYPE_EVENT_CATEGORY;
        String reqURL = Constants.URL_GET_EVENT_CATEGORY;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Loads the utterance categories; the chosen id is the input for getUtteranceCard.
     */
    public void getUtteranceCategory (Token token) {
        requestType = REQ_TYPE_UTTERANCE_CATEGORY;
        String reqURL = Constants.URL_GET_UTTERANCE_CATEGORY;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    public void getUtteranceCard(Token token, String categoryId){
        requestType = REQ_TYPE_UTTERANCE_CARD;
        // The category id is appended as a path segment, so "7" gives URL_GET_UTTERANCE_IMAGE +
        // "/7".
        String reqURL = Constants.URL_GET_UTTERANCE_IMAGE + "/" + categoryId;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Loads the vacancy sources whose ids createVacancy sends as source_id.
     */
    public void getVacancySource (Token token) {
        requestType = REQ_TYPE_VACANCY_SOURCE;
        String reqURL = Constants.URL_GET_VACANCY_SOURCE;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Explore
    public void getHeadlines (Token token) {
        // Authenticated GET of the explore headlines.
        requestType = REQ_TYPE_HEADLINES;
        String reqURL = Constants.URL_HEADLINES;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    public void listNews (Token token, int page, int category) {
        requestType = REQ_TYPE_LIST_NEWS;
        // The page number follows URL_LIST_NEWS directly and the category goes in category_id;
        // page 2 with category 4 gives URL_LIST_NEWS + "2&category_id=4".
        String reqURL = Constants.URL_LIST_NEWS + page + "&category_id=" + category;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Same URL as listNews; the separate request type lets further pages be appended instead of
     * replacing the list.
     */
    public void requestScrolledExplore (Token token, int page, int category) {
        requestType = REQ_TYPE_SCROLLED_EXPLORE;
        String reqURL = Constants.URL_LIST_NEWS + page + "&category_id=" + category;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Network
    public void likeStatus (Token token, String id) {
        // Sends a like for the post id as a POST with the session header.
        requestType = REQ_TYPE_LIKE_POST;
        String reqURL = Constants.URL_LIKE_POST;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("post_id", id);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    public void getNotificationList (Token token, int page) {
        requestType = REQ_TYPE_NOTIFICATION_LIST;
        // Unlike the timeline URLs, this one adds its own "?page=" part, so URL_NOTIFICATION_LIST
        // must not already contain a query string.
        String reqURL = Constants.URL_NOTIFICATION_LIST + "?page=" + page;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        // Uses the JSON request builder rather than the string one, so the response is handled as
        // JSON.
        JsonRequest jsonRequest = composeJsonRequest(Request.Method.GET, reqURL, requestType, null, header);
        addToRequestQue(jsonRequest);
    }

    /**
     * POST without a body; the user is known only from the Authorization header.
     */
    public void updateNotificationLastRead(Token token){
        requestType = REQ_TYPE_UPDATE_NOTIFICATION_LAST_READ;
        String reqURL = Constants.URL_UPDATE_NOTIFICATION_LAST_READ;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    public void getProfileFriends (Token token, String profileID) {
        requestType = REQ_TYPE_GET_PROFILE_FRIENDS;
        // Another user's profile is fetched by adding "/" and their id to the own-profile URL.
        String reqURL = Constants.URL_GET_PROFILE + "/" + profileID;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * The keyword goes in the POST body, not the URL, so it needs no URL encoding here.
     */
    public void getSearchResult (Token token, String query) {
        requestType = REQ_TYPE_SEARCH;
        String reqURL = Constants.URL_SEARCH;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("keyword", query);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    public void getMoreSearchResult (Token token, String type, String query, int page) {
        requestType = REQ_TYPE_MORE_SEARCH;
        // The result type becomes a path segment and the page a query value; type "user" on page 2
        // gives URL_SEARCH_MORE + "/user?page=2".
        String reqURL = Constants.URL_SEARCH_MORE + "/" + type + "?page=" + page;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("keyword", query);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }
    /**
     * Unauthenticated GET of the news categories used as the category argument of listNews.
     */
    public void getNewsCategory () {
        requestType = REQ_TYPE_NEWS_CATEGORY;
        String reqURL = Constants.URL_GET_NEWS_CATEGORY;
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, null); //service
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Help
    public void sendFeedback (Profile profile, String content) {
        requestType = REQ_TYPE_SEND_FEEDBACK;
        // Every user-supplied value goes through Uri.encode, so a space becomes %20 and an "&" in
        // the message becomes %26 instead of starting a new form field.
        String reqURL = "https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/formResponse?" +
                "&ifq" + "&entry.912445932="+ Uri.encode(profile.realmGet$name()) +
                "&entry.1094454637=" + Uri.encode(profile.realmGet$email()) +
                "&entry.1150282126=" + Uri.encode(content) +
                "&submit=Submit";
        // Sent as a GET with no header and no parameter map, because all the form fields are
        // already in the query string.
        StringRequest strRequest = composeStringRequest(Request.Method.GET, reqURL, requestType, null, null);
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Report
    public void reportUser (Token token, String id, String userID, String postID) {
        // Reports a user with a reason id; post_id names the post where the report came from.
        requestType = REQ_REPORT_USER;
        String reqURL = Constants.URL_REPORT_USER;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("report_id", id);
        params.put("user_id", userID);
        params.put("post_id", postID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    /**
     * Reports a post with a reason id from getReportPostList.
     */
    public void reportPost (Token token, String id, String postID) {
        requestType = REQ_REPORT_POST;
        String reqURL = Constants.URL_REPORT_POST;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("report_id", id);
        params.put("post_id", postID);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }

    //    endregion
    //    region Misc
    public void saveIntro(int step){
        // The intro progress is stored per device id, with no Authorization header, so it works
        // before the user has logged in.
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        requestType = REQ_SAVE_INTRO;
        String reqURL = Constants.URL_SAVE_INTRO;
        Map<String, String> params = new HashMap<>();
        params.put("device_id", androidID);
        // The step index is shifted by one before sending: step 0 goes out as "1", step 2 as "3".
        params.put("step", String.valueOf(step+1));
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, null);
        addToRequestQue(strRequest);
    }
    //    endregion
    //    region Read
    public void readNotification (Token token, String notification_id) {
        // Marks one notification as read by posting its id with the session header.
        requestType = REQ_READ_NOTIFICATION;
        String reqURL = Constants.URL_READ_NOTIFICATION;
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", Preferences.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("notification_id", notification_id);
        StringRequest strRequest = composeStringRequest(Request.Method.POST, reqURL, requestType, params, header); //service
        addToRequestQue(strRequest);
    }
    //    endregion
}
