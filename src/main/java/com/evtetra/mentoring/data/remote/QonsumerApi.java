/*
 * Wraps the consumer backend as one shared object whose methods each return an RxJava Observable.
 * Most calls add the stored session token as the Authorization header and call the matching method
 * of the private Retrofit interface Api. Each result is then reduced to a model, a Boolean, a
 * JsonObject or null. File upload and download skip Api and run straight on the shared OkHttp
 * client, so they can report progress through ProgressListener. The profile, avatar and
 * phone-verification calls also write the result into LocalDataManager, and for avatar, profile
 * update and phone verification, push name and avatar to the Qiscus SDK before emitting.
 */
package com.evtetra.mentoring.data.remote;

import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.ConfigManager;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.Banner;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.model.ConsultantOrder;
import com.evtetra.mentoring.data.model.Location;
import com.evtetra.mentoring.data.model.Policy;
import com.evtetra.mentoring.data.model.Specialty;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.data.remote.response.ChatRoomResponse;
import com.evtetra.mentoring.data.remote.response.ListResponse;
import com.evtetra.mentoring.data.remote.response.MetaListResponse;
import com.evtetra.mentoring.data.remote.response.Response;
import com.evtetra.mentoring.data.remote.response.UploadResponse;
import com.evtetra.mentoring.util.FileUtil;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.internal.Util;

import id.zelory.benih.util.BenihServiceGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorThrowable;

import timber.log.Timber;

public class QonsumerApi {

    /**
     * Chosen once, when the instance is built: the staging URL when ConfigManager reports STAGING,
     * the production URL for any other type. A later change of config type does not reach an
     * instance that already exists. Api, uploadFile and isApiUrl all build on this value.
     */
    public final String BASE_URL = ConfigManager.getInstance()
            .getConfigType() == ConfigManager.Type.STAGING ?
            SpecificAppConfig.QVC_BASE_URL_STAGING :
            SpecificAppConfig.QVC_BASE_URL_PRODUCTION;

    /**
     * Retrofit proxy built in the constructor from BASE_URL; every call except uploadFile and
     * downloadFile goes through it.
     */
    private final Api api;
    /**
     * Shared client from QonsumerHttpClient, used for the hand-built upload and download requests.
     */
    private final OkHttpClient httpClient;

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static QonsumerApi INSTANCE;
    /**
     * Used with two units in this class: the listener passed to uploadFile and downloadFile
     * receives a percentage, while the one held by CountingFileRequestBody receives a running byte
     * count.
     */
    public interface ProgressListener {
        void onProgress(long progressInPercent);
    }

    QonsumerApi() {
        Log.d("api", "QonsumerApi: " + BASE_URL);
        // LogLevel.NONE keeps Retrofit from logging requests and responses.
        api = BenihServiceGenerator.createService(Api.class, BASE_URL, RestAdapter.LogLevel.NONE);
        httpClient = QonsumerHttpClient.getInstance().getHttpClient();
    }

    public static QonsumerApi getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QonsumerApi();
        }
        return INSTANCE;
    }

    /**
     * Evaluated when a public method is called, not when its Observable is subscribed. An
     * Observable built before login and subscribed after it still carries the token that was
     * stored at build time.
     */
    private String generateToken() {
        return "Token token=" + LocalDataManager.getInstance().getToken();
    }

    /**
     * Matches only when scheme and host are equal, ignoring case; port and path are not compared.
     * A relative or host-less url has a null host, so equalsIgnoreCase returns false and no token
     * is attached.
     */
    private boolean isApiUrl(String url) {
        Uri base = Uri.parse(BASE_URL);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    /**
     * The six register and login calls send no Authorization header, since they produce the
     * session. Each reduces the response to the AccountInfo that getResult reads under the key
     * consumer.
     */
    public Observable<AccountInfo> register(String email, String phoneNumber, String password, String passwordConfirmation, String fullname, String referralCode) {
        return api.register(email, phoneNumber, password, passwordConfirmation, fullname, referralCode)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    public Observable<AccountInfo> login(String email, String password) {
        return api.login(email, password)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    public Observable<AccountInfo> registerPhoneNumber(String phoneNumber, String fullName, String referralCode) {
        return api.registerPhoneNumber(phoneNumber, fullName, referralCode)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    public Observable<AccountInfo> loginPhoneNumber(String phoneNumber) {
        return api.loginPhoneNumber(phoneNumber)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    public Observable<AccountInfo> registerFacebook(String accessToken, String email, String phoneNumber, boolean isEmailFromFacebook) {
        return api.registerFacebook(accessToken, email, phoneNumber, isEmailFromFacebook)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    public Observable<AccountInfo> loginFacebook(String accessToken) {
        return api.loginFacebook(accessToken)
                .map(response -> response.getResult("consumer", AccountInfo.class));
    }

    /**
     * Reads the message field of the raw JSON. If that field is absent, get returns null and
     * getAsString throws inside map, which reaches the subscriber as onError.
     */
    public Observable<String> checkReferralCode(String referralCode) {
        return api.checkReferralCode(referralCode)
                .map(jsonObject -> jsonObject.get("message").getAsString());
    }

    public Observable<List<Consultant>> findConsultant(boolean availableOnly,
                                                       ConsultantOrder order,
                                                       String keyword,
                                                       List<Integer> specialtiesIds,
                                                       int page) {
        // Maps the order enum to the server's order string: LOWEST gives rate, HIGHEST gives
        // reverse_rate. Any other constant leaves orderInStr at its initial value.
        String orderInStr = "";
        switch (order) {
            case LOWEST:
                orderInStr = "rate";
                break;
            case HIGHEST:
                orderInStr = "reverse_rate";
                break;
        }
        // Each id in specialtiesIds becomes its own repeated query parameter. For example, ids 3
        // and 7 send consultant_specialty_id[] twice.
        return api.findConsultant(generateToken(), availableOnly, orderInStr, keyword, specialtiesIds, page)
                .map(listResponse -> listResponse.getResults("consultants", Consultant.class));
    }

    public Observable<Consultant> getConsultant(int consultantId) {
        return api.getConsultant(generateToken(), consultantId)
                .map(response -> response.getResult("consultant", Consultant.class));
    }

    /**
     * Unlike the other list calls, the MetaListResponse is passed through unmapped, so the caller
     * reads both the items and the Transaction.Meta paging data from it.
     */
    public Observable<MetaListResponse<Transaction.Meta>> getTransactions(int page) {
        return api.getTransactions(generateToken(), page);
    }

    public Observable<Transaction> transactionReport(int transactionId, String message) {
        return api.transactionReport(generateToken(), transactionId, message)
                .map(response -> response.getResult("transaction_report", Transaction.class));
    }

    public Observable<List<CallLog>> getConsultationLog(String category) {
        Log.d("api", "getConsultationLog: " + category);
        return api.getConsultationLog(generateToken(), category)
                .map(listResponse -> listResponse.getResults("logs", CallLog.class));
    }

    /**
     * callee_type is consultant for a consultation call and consumer otherwise. voice_only is the
     * inverse of isVideoCall, so a video call sends false.
     */
    public Observable<Call> initializeCall(Call call) {
        return api.initializeCall(generateToken(), call.getCalleeId(), call.isConsultationCall() ? "consultant" : "consumer", !call.isVideoCall())
                .map(response -> {
                    // Writes the room id and room token from data.room into the Call that was
                    // passed in, then emits that same object. pingCall, acceptCall, cancelCall,
                    // rejectCall, hangupCall and chargeControl all read the room id set here.
                    call.setRoomId(response.getData().get("room").getAsJsonObject().get("room_id").getAsString());
                    call.setRoomToken(response.getData().get("room").getAsJsonObject().get("room_token").getAsString());
                    return call;
                });
    }

    /**
     * Emits the server's success flag; voice_only is derived the same way as in initializeCall.
     */
    public Observable<Boolean> pingCall(Call call) {
        return api.pingCall(generateToken(), call.getRoomId(), !call.isVideoCall())
                .map(response -> response.isSuccess());
    }

    /**
     * The role mapping is reversed from initializeCall: a consultation call sends consumer here,
     * and any other call sends consultant.
     */
    public Observable<Void> acceptCall(Call call) {
        return api.acceptCall(generateToken(), call.getRoomId(), call.getCalleeId(), call.isConsultationCall() ? "consumer" : "consultant")
                .map(response -> null);
    }

    /**
     * Uses the same mapping as initializeCall, consultant for a consultation call.
     */
    public Observable<Void> cancelCall(Call call) {
        return api.cancelCall(generateToken(), call.getRoomId(), call.getCalleeId(), call.isConsultationCall() ? "consultant" : "consumer")
                .map(response -> null);
    }

    /**
     * Uses the same reversed mapping as acceptCall.
     */
    public Observable<Void> rejectCall(Call call) {
        return api.rejectCall(generateToken(), call.getRoomId(), call.getCalleeId(), call.isConsultationCall() ? "consumer" : "consultant")
                .map(response -> null);
    }

    /**
     * durationInSeconds is sent unchanged as the duration field.
     */
    public Observable<Void> hangupCall(Call call, long durationInSeconds) {
        return api.hangupCall(generateToken(), call.getRoomId(), durationInSeconds)
                .map(response -> null);
    }

    public Observable<Boolean> chargeControl(Call call) {
        return api.chargeControl(generateToken(), call.getRoomId(), "weird")
                .map(response -> !response.isSuccess());
    }

    /**
     * Same request and inverted result as the Call overload, for callers that only hold the room
     * id.
     */
    public Observable<Boolean> chargeControl(String roomId) {
        return api.chargeControl(generateToken(), roomId, "weird")
                .map(response -> !response.isSuccess());
    }

    /**
     * Emits the ChatRoom held by the ChatRoomResponse for this consultant.
     */
    public Observable<ChatRoom> getPreChat(int consultantId) {
        return api.getPreChat(generateToken(), consultantId)
                .map(ChatRoomResponse::getChatRoom);
    }

    /**
     * Emits the data object unchanged; callers read the balance fields themselves.
     */
    public Observable<JsonObject> getBalance() {
        return api.getBalance(generateToken())
                .map(response -> response.getData());
    }

    /**
     * Runs the whole upload inside the subscriber: it builds a multipart body, posts it
     * synchronously and emits the URL of the stored file.
     */
    public Observable<Uri> uploadFile(File sourceFile, ProgressListener progressListener) {
        return Observable.create((Observable.OnSubscribe<Uri>) subscriber -> {
            // Captured before the upload starts so that each byte count can be turned into a
            // percentage.
            long totalSize = sourceFile.length();
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addPart(
                            Headers.of("Content-Disposition", String.format("form-data; name=\"%s\"; filename=\"%s\"", "raw_file", sourceFile.getName())),
                            new CountingFileRequestBody(sourceFile, bytesRead -> {
                                // Multiplies in long before dividing, so large files do not
                                // overflow. For example, 1024 of 4096 bytes gives 102400 / 4096 =
                                // 25.
                                int progressInPercent = (int) (bytesRead * 100 / totalSize);
                                progressListener.onProgress(progressInPercent);
                            }))
                    .build();
            // Built by hand rather than through Api so the body can be the counting one. For the
            // same reason the Authorization header has to be added explicitly.
            Request request = new Request.Builder()
                    .url(BASE_URL + "/files/upload")
                    .addHeader("Authorization", generateToken())
                    .post(requestBody)
                    .build();
            try {
                // execute blocks, so the upload runs on whatever thread subscribes.
                com.squareup.okhttp.Response response = httpClient.newCall(request).execute();
                // The HTTP status is not checked. The body must be JSON containing data.file.url,
                // and any other body raises JSONException, which goes to onError.
                JSONObject jsonObject = new JSONObject(response.body().string());
                String url = jsonObject.getJSONObject("data").getJSONObject("file").getString("url");
                subscriber.onNext(Uri.parse(url));
                subscriber.onCompleted();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    /**
     * newPassword fills both the password and the confirmation field, so the two always agree.
     */
    public Observable<Boolean> updatePassword(String oldPassword, String newPassword) {
        return api.updatePassword(generateToken(), newPassword, newPassword, oldPassword)
                .map(response -> response.isSuccess());
    }

    /**
     * Downloads url into a file named by FileUtil for type and consultationId, reports progress in
     * percent, and emits the file once the stream has been fully written.
     */
    public Observable<File> downloadFile(int consultationId, String url, String type, ProgressListener progressListener) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override public void call(final Subscriber<? super File> subscriber) {
                // Skips all network and file work when the subscriber has already unsubscribed.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                InputStream in = null;
                FileOutputStream fout = null;
                try {
                    Request.Builder requestBuilder = new Request.Builder()
                            .url(url);
                    // The session token is attached only when url points at the API host, so other
                    // hosts never receive it.
                    if (isApiUrl(url)) {
                        requestBuilder.addHeader("Authorization", generateToken());
                    }
                    Request request = requestBuilder.build();
                    com.squareup.okhttp.Response response = httpClient.newCall(request).execute();

                    // The file is opened, and truncated if it exists, before the response status
                    // is checked.
                    final File file = new File(FileUtil.generateFilePath(type, consultationId));
                    fout = new FileOutputStream(file.getPath());

                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();

                        // contentLength is -1 when the server sends no length. In that case the
                        // max > 0 check below skips progress reports while the bytes are still
                        // written.
                        long max = body.contentLength();
                        long total = 0;
                        int count;
                        byte data[] = new byte[4096];

                        in = body.byteStream();
                        while ((count = in.read(data)) != -1) {
                            total += count;
                            if (max > 0) {
                                // The running total is scaled to percent. For example, with max
                                // 8192, after the first 4096-byte read this gives 50, and after
                                // the second it gives 100.
                                long progressInPercent = total * 100 / max;
                                progressListener.onProgress(progressInPercent);
                            }
                            fout.write(data, 0, count);
                        }
                        fout.flush();

                        // The file is fully written either way; only the emission is dropped if
                        // the subscriber left during the download.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(file);
                            subscriber.onCompleted();
                        }
                    } else {
                        // The body is closed so the connection is released before the failure is
                        // raised.
                        response.body().close();
                        throw new IOException();
                    }
                } catch (Exception e) {
                    // Adds url as the last cause so the error identifies which download failed.
                    // RxJava delivers an exception thrown from this call to the subscriber's
                    // onError.
                    throw OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(e, url));
                } finally {
                    // Both streams are closed on every path; a failure while closing is swallowed
                    // so it cannot replace the result or the original error.
                    try {
                        if (fout != null) {
                            fout.close();
                        }

                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        // Close failures are ignored
                    }
                }
            }
        });
    }

    public Observable<ChatRoom> getChatRoom(int chatRoomId) {
        return api.getChatRoom(generateToken(), chatRoomId)
                .map(ChatRoomResponse::getChatRoom);
    }

    /**
     * The constant field value only fills the single form field the request needs; the room is
     * chosen by the path.
     */
    public Observable<ChatRoom> createOrGetChatRoom(String callRoomId) {
        return api.createOrGetChatRoom(generateToken(), callRoomId, "fix bug retrofit :v")
                .map(ChatRoomResponse::getChatRoom);
    }

    /**
     * Emits the server's AccountInfo. As a side effect, it copies image, name, age, email, birth
     * date, gender and city onto the stored account, while every other stored field keeps its old
     * value.
     */
    public Observable<AccountInfo> getProfile() {
        return api.getProfile(generateToken())
                .map(response -> response.getResult("consumer", AccountInfo.class))
                .doOnNext(accountInfo -> {
                    AccountInfo savedAccount = LocalDataManager.getInstance().getAccountInfo();
                    savedAccount.setImage(accountInfo.getImage());
                    savedAccount.setFullname(accountInfo.getFullname());
                    savedAccount.setAge(accountInfo.getAge());
                    savedAccount.setEmail(accountInfo.getEmail());
                    savedAccount.setDateOfBirth(accountInfo.getDateOfBirth());
                    savedAccount.setGender(accountInfo.getGender());
                    savedAccount.setCity(accountInfo.getCity());
                    LocalDataManager.getInstance().saveAccountInfo(savedAccount);
                });
    }

    /**
     * Emits the data object for this room unchanged.
     */
    public Observable<JsonObject> callSummary(String roomId) {
        return api.callSummary(generateToken(), roomId)
                .map(response -> response.getData());
    }

    /**
     * Uploads the avatar as a multipart part named raw_file. It then stores the returned URL as
     * the account image and updates the Qiscus user before emitting.
     */
    public Observable<AccountInfo> uploadAvatar(File avatar) {
        return api.uploadAvatar(generateToken(), new TypedFile("multipart/form-data", avatar))
                .map(response -> response.getResult("file", UploadResponse.class))
                .map(uploadResponse -> {
                    // The stored account, not a server copy, is updated and emitted, so every
                    // other field keeps its local value.
                    AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();
                    accountInfo.setImage(uploadResponse.url);
                    LocalDataManager.getInstance().saveAccountInfo(accountInfo);
                    return accountInfo;
                })
                .flatMap(accountInfo -> Qiscus.setUser(accountInfo.getSdkEmail(), accountInfo.getSdkPassword())
                        .withUsername(accountInfo.getFullname())
                        .withAvatarUrl(accountInfo.getImage())
                        .save()
                        .map(qiscusAccount -> accountInfo));
    }

    /**
     * Sends through the PATCH profile endpoint, merges the reply into the stored account, and
     * pushes name and avatar to Qiscus. Subscribers receive the merged account only after the
     * Qiscus save emits.
     */
    public Observable<AccountInfo> updateProfile(String fullName, Location location, Date birthday, boolean isMale) {
        return api.updateProfileOld(generateToken(),
                fullName,
                location.getName(),
                location.getLatitude(),
                location.getLongitude(),
                birthday,
                isMale ? "male" : "female")
                .map(response -> response.getResult("consumer", AccountInfo.class))
                .map(accountInfo -> {
                    // Latitude and longitude come from the location argument, not from the
                    // response, while name, city, birth date, age and gender come from the server.
                    AccountInfo savedAccount = LocalDataManager.getInstance().getAccountInfo();
                    savedAccount.setFullname(accountInfo.getFullname());
                    savedAccount.setCity(accountInfo.getCity());
                    savedAccount.setLatitude(location.getLatitude());
                    savedAccount.setLongitude(location.getLongitude());
                    savedAccount.setDateOfBirth(accountInfo.getDateOfBirth());
                    savedAccount.setAge(accountInfo.getAge());
                    savedAccount.setGender(accountInfo.getGender());
                    LocalDataManager.getInstance().saveAccountInfo(savedAccount);
                    return savedAccount;
                })
                .flatMap(accountInfo -> Qiscus.setUser(accountInfo.getSdkEmail(), accountInfo.getSdkPassword())
                        .withUsername(accountInfo.getFullname())
                        .withAvatarUrl(accountInfo.getImage())
                        .save()
                        .map(qiscusAccount -> accountInfo));
    }

    /**
     * Emits the server's success flag for the reset request; the current session token is sent
     * along with it.
     */
    public Observable<Boolean> forgotPassword(String email) {
        return api.forgotPassword(generateToken(), email)
                .map(response -> response.isSuccess());
    }

    /**
     * Emits the Double that getResult reads under the key balance.
     */
    public Observable<Double> topUpCoupon(String coupon) {
        return api.topUpCoupon(generateToken(), coupon)
                .map(response -> response.getResult("balance", Double.class));
    }

    /**
     * Checks the given credentials against the current session token and emits the success flag.
     */
    public Observable<Boolean> verifySession(String email, String password) {
        return api.verifySession(generateToken(), email, password)
                .map(response -> response.isSuccess());
    }

    /**
     * Emits the Specialty list read under consultant_specialties.
     */
    public Observable<List<Specialty>> listSpecialty() {
        return api.listSpeciality(generateToken())
                .map(response -> response.getResults("consultant_specialties", Specialty.class));
    }

    /**
     * Sends no token, so it can be used before login.
     */
    public Observable<List<Location>> getCities(String keyword, int page) {
        return api.getCities(keyword, page)
                .map(response -> response.getResults("cities", Location.class));
    }

    /**
     * Always asks for the policy whose target is consumer, and sends no token.
     */
    public Observable<Policy> getPolicy() {
        return api.getPolicy("consumer")
                .map(response -> response.getResult("policy", Policy.class));
    }

    /**
     * Sends a fixed platform, package name and version code, and emits the data object for the
     * caller to evaluate.
     */
    public Observable<JsonObject> checkForForceUpdate() {
        return api.checkForForceUpdate("android", "com.evtetra.mentoring", 1)
                .map(response -> response.getData());
    }

    /**
     * After the code is accepted, the returned AccountInfo supplies the Qiscus SDK credentials,
     * name and avatar. The account is emitted only after that save emits.
     */
    public Observable<AccountInfo> verifyPhone(String verifyCode) {
        return api.verifyPhone(generateToken(), verifyCode)
                .map(response -> response.getResult("consumer", AccountInfo.class))
                .flatMap(accountInfo -> {
                    // Logs the Qiscus app id and the SDK email through Timber.
                    Timber.d("Qiscus Sdk App ID: " + SpecificAppConfig.QISCUS_SDK_APP_ID);
                    Timber.d("Account Info:...");
                    Timber.d(accountInfo.getSdkEmail());
                    return Qiscus.setUser(accountInfo.getSdkEmail(), accountInfo.getSdkPassword())
                            .withUsername(accountInfo.getFullname())
                            .withAvatarUrl(accountInfo.getImage())
                            .save()
                            .map(qiscusAccount -> accountInfo);
                });
    }

    /**
     * The constant only fills the single form field the request needs; the result is discarded and
     * null is emitted.
     */
    public Observable<Void> resendVerifyPhoneCode() {
        return api.resendVerifyPhoneCode(generateToken(), "fix retrofit bug")
                .map(response -> null);
    }

    /**
     * Request body that streams a file in fixed segments and reports the cumulative byte count
     * after each one.
     */
    private static class CountingFileRequestBody extends RequestBody {

        /**
         * With 2048-byte segments, a 5000-byte file is reported three times, at 2048, 4096 and
         * 5000.
         */
        private static final int SEGMENT_SIZE = 2048;

        private final File file;
        private final ProgressListener progressListener;

        private CountingFileRequestBody(File file, ProgressListener progressListener) {
            this.file = file;
            this.progressListener = progressListener;
        }

        @Override public MediaType contentType() {
            // Each file is sent as a plain octet stream, whatever its type.
            return MediaType.parse("application/octet-stream");
        }

        /**
         * Reads the file fresh on every write, so a retried request sends it again from the start.
         */
        @Override public void writeTo(BufferedSink sink) throws IOException {
            OutputStream outputStream;
            InputStream inputStream = new FileInputStream(file);
            try {
                long total = 0;
                outputStream = sink.outputStream();
                byte[] buffer = new byte[SEGMENT_SIZE];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    total += read;
                    outputStream.write(buffer, 0, read);
                    // Flushing after each segment pushes the bytes on toward the network, so the
                    // reported count follows what has actually left the buffer.
                    sink.flush();
                    // Reports the running total in bytes, not a percentage; uploadFile's listener
                    // does the scaling.
                    this.progressListener.onProgress(total);
                }
            } finally {
                // Only the file stream is closed here; the sink belongs to OkHttp.
                Util.closeQuietly(inputStream);
            }
        }
    }

    /**
     * The single required form field is filled with a constant, and the result is discarded.
     */
    public Observable<Void> voteCallFeature() {
        return api.voteCallFeature(generateToken(), "")
                .map(response -> null);
    }

    /**
     * Uses the same PATCH profile path as updateProfile, but sends only the phone number.
     */
    public Observable<Void> updatePhoneNumber(String newPhoneNumber) {
        return api.updatePhoneNumber(generateToken(), newPhoneNumber)
                .map(response -> null);
    }

    /**
     * Sends the FCM token with the session token so the server can link the two.
     */
    public Observable<Void> registerFcmToken(String fcmToken) {
        return api.registerFcmToken(generateToken(), fcmToken)
                .map(response -> null);
    }

    /**
     * Sends no token and emits the Banner read under banner.
     */
    public Observable<Banner> getBanner() {
        return api.getBanner()
                .map(response -> response.getResult("banner", Banner.class));
    }

    /**
     * Emits the response status string rather than a Boolean.
     */
    public Observable<String> sendRating(String callRoomId, int rating, String comment) {
        return api.sendRating(generateToken(), callRoomId, rating, comment)
                .map(response -> response.getStatus());
    }

    private interface Api {
        @FormUrlEncoded
        @POST("/consumers")
        Observable<Response> register(@Field("consumer[email]") String email,
                                      @Field("consumer[phone_number]") String phoneNumber,
                                      @Field("consumer[password]") String password,
                                      @Field("consumer[password_confirmation]") String passwordConfirmation,
                                      @Field("consumer[fullname]") String fullName,
                                      @Field("referral_code") String referralCode);

        @FormUrlEncoded
        @POST("/consumers/session")
        Observable<Response> login(@Field("email") String email,
                                   @Field("password") String password);

        @FormUrlEncoded
        @POST("/api/v2/consumers/register")
        Observable<Response> registerPhoneNumber(@Field("consumer[phone_number]") String phoneNumber,
                                                 @Field("consumer[fullname]") String fullName,
                                                 @Field("referral_code") String referralCode);

        @FormUrlEncoded
        @POST("/api/v2/consumers/auth")
        Observable<Response> loginPhoneNumber(@Field("phone_number") String phoneNumber);

        @FormUrlEncoded
        @POST("/consumers/session/facebook_register")
        Observable<Response> registerFacebook(@Field("access_token") String accessToken,
                                              @Field("email") String email,
                                              @Field("phone_number") String phoneNumber,
                                              @Field("is_email_from_facebook") boolean isEmailFromFacebook);

        @FormUrlEncoded
        @POST("/consumers/session/facebook_login")
        Observable<Response> loginFacebook(@Field("access_token") String accessToken);

        @GET("/consumers/referral/check")
        Observable<JsonObject> checkReferralCode(@Query("code") String referralCode);

        @GET("/consumers/consultants")
        Observable<ListResponse<Consultant>> findConsultant(@Header("Authorization") String token,
                                                            @Query("available_only") boolean isAvailable,
                                                            @Query("order") String orderInStr,
                                                            @Query("q") String keyword,
                                                            @Query("consultant_specialty_id[]") List<Integer> specialtiesIds,
                                                            @Query("page") int page);

        @GET("/consumers/consultants/{consultant_id}")
        Observable<Response> getConsultant(@Header("Authorization") String token,
                                           @Path("consultant_id") int consultantId);

        @GET("/consumers/transactions")
        Observable<MetaListResponse<Transaction.Meta>> getTransactions(@Header("Authorization") String token,
                                                                                    @Query("page") int page);

        @FormUrlEncoded
        @POST("/consumers/transactions/{id}/transaction_report")
        Observable<Response> transactionReport(@Header("Authorization") String token,
                                               @Path("id") int transactionId,
                                               @Field("transaction_report[description]") String message);

        @GET("/consumers/consultation_logs")
        Observable<ListResponse<CallLog>> getConsultationLog(@Header("Authorization") String token,
                                                             @Query("log_type") String category);

        /**
         * The callerType argument is sent as the callee_type form field.
         */
        @FormUrlEncoded
        @POST("/calls/rooms")
        Observable<Response> initializeCall(@Header("Authorization") String token,
                                             @Field("callee_id") int calleeId,
                                             @Field("callee_type") String callerType,
                                             @Field("voice_only") boolean voiceOnly);

        @FormUrlEncoded
        @POST("/calls/rooms/{id}/ping")
        Observable<Response> pingCall(@Header("Authorization") String token,
                                      @Path("id") String roomId,
                                      @Field("voice_only") boolean voiceOnly);

        @FormUrlEncoded
        @POST("/calls/rooms/{room}/accept")
        Observable<Response> acceptCall(@Header("Authorization") String token,
                                        @Path("room") String id,
                                        @Field("callee_id") int calleeId,
                                        @Field("callee_type") String calleeType);

        @FormUrlEncoded
        @POST("/calls/rooms/{id}/cancel")
        Observable<Response> cancelCall(@Header("Authorization") String token,
                                        @Path("id") String id,
                                        @Field("callee_id") int calleeId,
                                        @Field("callee_type") String calleeType);

        @FormUrlEncoded
        @POST("/calls/rooms/{room}/reject")
        Observable<Response> rejectCall(@Header("Authorization") String token,
                                        @Path("room") String id,
                                        @Field("callee_id") int calleeId,
                                        @Field("callee_type") String calleeType);

        @FormUrlEncoded
        @POST("/calls/rooms/{id}/hangup")
        Observable<Response> hangupCall(@Header("Authorization") String token,
                                        @Path("id") String roomId,
                                        @Field("duration") long durationInSeconds);

        /**
         * The something field carries no data the caller chooses; it only satisfies the
         * form-encoding requirement.
         */
        @FormUrlEncoded
        @POST("/calls/rooms/{id}/charge_control")
        Observable<Response> chargeControl(@Header("Authorization") String token,
                                           @Path("id") String roomId,
                                           @Field("something") String something);

        @FormUrlEncoded
        @POST("/archives/chat_rooms/get_chat_room")
        Observable<ChatRoomResponse> getPreChat(@Header("Authorization") String token,
                                                @Field("consultant_id") int consultantId);

        @GET("/consumers/balance")
        Observable<Response> getBalance(@Header("Authorization") String token);

        @FormUrlEncoded
        @PATCH("/consumers/change_password")
        Observable<Response> updatePassword(@Header("Authorization") String token,
                                            @Field("consumer[password]") String password,
                                            @Field("consumer[password_confirmation]") String passwordConfirmation,
                                            @Field("old_password") String oldPassword);

        @GET("/archives/chat_rooms")
        Observable<ChatRoomResponse> getChatRoom(@Header("Authorization") String token,
                                                 @Query("room_id") int chatRoomId);

        @FormUrlEncoded
        @POST("/archives/rooms/{room_id}/chat_rooms")
        Observable<ChatRoomResponse> createOrGetChatRoom(@Header("Authorization") String token,
                                                         @Path("room_id") String roomId,
                                                         @Field("something") String something);

        @GET("/consumers/profile")
        Observable<Response> getProfile(@Header("Authorization") String token);

        @GET("/consumers/consultation_expense")
        Observable<Response> callSummary(@Header("Authorization") String token,
                                         @Query("room_id") String roomId);

        /**
         * Multipart request whose file part is named raw_file, the same part name uploadFile uses.
         */
        @Multipart
        @POST("/files/avatars")
        Observable<Response> uploadAvatar(@Header("Authorization") String token,
                                           @Part("raw_file") TypedFile avatar);

        /**
         * PATCH to the profile path with fields nested under consumer; updateProfile in the outer
         * class calls this method.
         */
        @FormUrlEncoded
        @PATCH("/consumers/profile")
        Observable<Response> updateProfileOld(@Header("Authorization") String token,
                                               @Field("consumer[fullname]") String fullName,
                                               @Field("consumer[city]") String city,
                                               @Field("consumer[latitude]") double latitude,
                                               @Field("consumer[longitude]") double longitude,
                                               @Field("consumer[date_of_birth]") Date birthday,
                                               @Field("consumer[gender]") String gender);

        @FormUrlEncoded
        @POST("/api/v2/consumers/additional_info")
        Observable<Response> updateProfile(@Header("Authorization") String token,
                                               @Field("fullname") String fullName,
                                               @Field("city") String city,
                                               @Field("latitude") double latitude,
                                               @Field("longitude") double longitude,
                                               @Field("date_of_birth") Date birthday,
                                               @Field("gender") String gender);

        @FormUrlEncoded
        @POST("/consumers/password_resets")
        Observable<Response> forgotPassword(@Header("Authorization") String token,
                                            @Field("consumer[email]") String email);

        @FormUrlEncoded
        @PATCH("/consumers/balance")
        Observable<Response> topUpCoupon(@Header("Authorization") String token,
                                          @Field("coupon_code") String coupon);

        @FormUrlEncoded
        @POST("/consumers/session/verify")
        Observable<Response> verifySession(@Header("Authorization") String token,
                                                    @Field("email") String email,
                                                    @Field("password") String password);

        @GET("/utilities/consultant_specialties")
        Observable<ListResponse<Specialty>> listSpeciality(@Header("Authorization") String token);

        @GET("/utilities/cities")
        Observable<ListResponse<Location>> getCities(@Query("q") String keyword,
                                                     @Query("page") int page);

        @GET("/utilities/policies")
        Observable<Response> getPolicy(@Query("target") String target);

        /**
         * The response says whether the given version must be updated; the outer method passes
         * fixed values.
         */
        @GET("/utilities/app_version")
        Observable<Response> checkForForceUpdate(@Query("platform") String platform,
                                                  @Query("application") String applicationId,
                                                  @Query("version") int versionCode);

        @FormUrlEncoded
        @POST("/consumers/verify_phone_numbers")
        Observable<Response> verifyPhone(@Header("Authorization") String token,
                                               @Field("secret_code") String verifyCode);

        @FormUrlEncoded
        @POST("/consumers/resend_phone_verification")
        Observable<Response> resendVerifyPhoneCode(@Header("Authorization") String token,
                                             @Field("something") String something);

        @FormUrlEncoded
        @POST("/rest/call_feature_requests")
        Observable<Response> voteCallFeature(@Header("Authorization") String token,
                                              @Field("something") String something);

        /**
         * Shares the path and method of updateProfileOld but sends only the phone number field.
         */
        @FormUrlEncoded
        @PATCH("/consumers/profile")
        Observable<Response> updatePhoneNumber(@Header("Authorization") String token,
                                               @Field("consumer[phone_number]") String newPhoneNumber);

        @FormUrlEncoded
        @POST("/consumers/register_fcm")
        Observable<Response> registerFcmToken(@Header("Authorization") String token,
                                              @Field("fcm_token") String fcmToken);

        /**
         * The only call besides the auth, referral, city, policy and version calls that takes no
         * Authorization header.
         */
        @GET("/api/v2/utilities/banners/last")
        Observable<Response> getBanner();

        /**
         * Fields are room, consultant_rating and comment, in the order sendRating passes them.
         */
        @FormUrlEncoded
        @POST("/utilities/consultation_rating")
        Observable<Response> sendRating(@Header("Authorization") String token,
                                        @Field("room") String callRoomId,
                                        @Field("consultant_rating") int rating,
                                        @Field("comment") String comment);
    }

}
