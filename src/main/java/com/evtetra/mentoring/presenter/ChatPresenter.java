/*
 * Runs one chat room's message flow between the screen and the device store. Loads read the whole
 * room from DataBaseHelper and cut it to pages of PAGE_SIZE. A send sets the comment's state,
 * saves it and publishes it on the room's channel; a file send first uploads the file and rewrites
 * the message to the uploaded address, then goes through the same send. A comment is shown as soon
 * as it is created and shown again when its send ends, so the View must treat a repeated id as an
 * update. Channel events are saved and shown only when another account sent them, because this
 * device's own messages were already stored by send.
 */
package com.evtetra.mentoring.presenter;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.local.DataBaseHelper;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.remote.PusherApi;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.google.gson.JsonObject;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.Bson;
import id.zelory.benih.util.BenihScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;

/**
 * The consultation chat of one room. Messages are kept in the device store (DataBaseHelper) and
 * sent to the room's channel in this process (PusherApi); attachments go through the server's
 * upload and download. The Rx callbacks are this package's helper classes (CommentSuccess,
 * SendFile*, DownloadFile*, LoadComments*, ...), which call the members below.
 */
public class ChatPresenter extends BenihPresenter<ChatPresenter.View> {
    /**
     * Page size: the newest PAGE_SIZE comments when the room opens, and PAGE_SIZE more for each
     * pull toward older ones.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The one room this presenter serves. Its id keys the stored comments, the channel name and
     * the notification items that are cleared.
     */
    private final ChatRoom chatRoom;

    /**
     * Besides these methods, the presenter also calls the base view's showLoading, dismissLoading
     * and showError.
     */
    public interface View extends BenihPresenter.View {
        /** The latest page of the room, oldest first. */
        void showComments(List<Comment> comments);

        /** The page before the oldest shown, oldest first. */
        void showOlderComments(List<Comment> comments);

        /** A new comment, or a new state of one already shown (same id). */
        void showComment(Comment comment);

        /** The attachment of the comment is this local file. */
        void showFile(Comment comment, File file);
    }

    public ChatPresenter(View view, ChatRoom chatRoom) {
        super(view);
        this.chatRoom = chatRoom;
    }

    /**
     * Channel name scoped to the room; for example, an id of 42 gives "chat-room-42". send and
     * listenRoomEvent both build it here, so publisher and subscriber meet on the same channel.
     */
    private String channel() {
        return "chat-room-" + chatRoom.getId();
    }

    /**
     * Compares the sender's email with the signed-in account's email. TextUtils.equals treats two
     * nulls as equal and a single null as different.
     */
    private static boolean isMine(Comment comment) {
        return TextUtils.equals(LocalDataManager.getInstance().getAccountInfo().getEmail(), comment.getSenderEmail());
    }

    /**
     * Deferred: every subscription reads the room again from the store, so each load sees the
     * store as it is when that load runs.
     */
    private Observable<List<Comment>> comments() {
        return Observable.fromCallable(() -> DataBaseHelper.getInstance().getComments(chatRoom.getId()));
    }

    public void loadComments() {
        // Either onCommentsLoaded or onLoadCommentsFailed dismisses this spinner.
        view.showLoading();
        comments().compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(LoadCommentsSuccess.create(this), LoadCommentsError.create(this));
    }

    void onCommentsLoaded(List<Comment> comments) {
        // The store's list must be oldest first, as the View expects, because this keeps its tail.
        // With 45 stored, subList(25, 45) gives the last 20; with 12 stored, max(0, -8) = 0 keeps
        // all 12.
        view.showComments(comments.subList(Math.max(0, comments.size() - PAGE_SIZE), comments.size()));
        view.dismissLoading();
    }

    void onLoadCommentsFailed(Throwable throwable) {
        view.showError(throwable.getMessage());
        view.dismissLoading();
    }

    public void loadOlderCommentThan(Comment comment) {
        // Reads the whole room again and lets pageBefore filter it, instead of asking the store
        // for a range.
        comments().map(LoadOlderCommentsFunc.create(this, comment))
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(LoadOlderCommentsSuccess.create(this), LoadOlderCommentsError.create(this));
    }

    /** The page of comments sent before the given one. */
    List<Comment> pageBefore(Comment comment, List<Comment> comments) {
        List<Comment> older = new ArrayList<>();
        // The store's order is kept, so older stays oldest first. A comment with exactly the
        // anchor's time is not before it and is left out.
        for (Comment c : comments) {
            if (c.getTime().before(comment.getTime())) {
                older.add(c);
            }
        }
        // Takes the newest PAGE_SIZE of the older comments: with 50 older, subList(30, 50). If
        // none are older, the result is an empty list, which still reaches showOlderComments.
        return older.subList(Math.max(0, older.size() - PAGE_SIZE), older.size());
    }

    void onOlderCommentsLoaded(List<Comment> comments) {
        view.showOlderComments(comments);
    }

    void onLoadOlderCommentsFailed(Throwable throwable) {
        view.showError(throwable.getMessage());
    }

    private Comment newComment(String message) {
        // A random UUID gives the comment its id before any send, so later updates and resends
        // name the same row in the view and in the store.
        return new Comment(UUID.randomUUID().toString(), chatRoom.getId(),
                LocalDataManager.getInstance().getAccountInfo().getEmail(), message);
    }

    /** Stores the comment as sent and tells the room's channel. */
    private Observable<Comment> send(Comment comment) {
        // Runs only when subscribed, so the state change, the save and the publish happen together
        // in that subscription.
        return Observable.fromCallable(() -> {
            // The state is set first so that both the stored row and the channel payload carry it
            // as sent.
            comment.setState(Comment.STATE_SENT);
            DataBaseHelper.getInstance().saveComment(comment);
            // Published as a JSON tree, which jsonToComment parses back on the listening side.
            // That includes this presenter's own listener, which onRoomEvent skips by sender.
            PusherApi.getInstance().trigger(channel(), PusherApi.ChannelEvent.NEW_COMMENT,
                    Bson.pluck().getParser().toJsonTree(comment).getAsJsonObject());
            return comment;
        });
    }

    public void sendComment(String message) {
        Comment comment = newComment(message);
        // Shown before the send so the message appears at once; commentSuccess shows the same
        // object again once it is stored.
        view.showComment(comment);
        send(comment).compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(CommentSuccess.create(this), SendCommentError.create(this, comment));
    }

    void commentSuccess(Comment comment) {
        view.showComment(comment);
    }

    private void failed(Comment comment, Throwable throwable) {
        // Changes the same object the view holds, then shows it again so its row turns to failed;
        // a long press on a failed row resends it.
        comment.setState(Comment.STATE_FAILED);
        view.showComment(comment);
        view.showError(throwable.getMessage());
    }

    void onSendCommentFailed(Comment comment, Throwable throwable) {
        failed(comment, throwable);
    }

    public void resendComment(Comment comment) {
        // The same comment and id are reused, so the view updates the existing row instead of
        // adding a new one.
        comment.setState(Comment.STATE_SENDING);
        view.showComment(comment);
        send(comment).compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(CommentSuccess.create(this), ResendCommentError.create(this, comment));
    }

    void onResendCommentFailed(Comment comment, Throwable throwable) {
        failed(comment, throwable);
    }

    /** Uploads the file, then sends its address as "[file]url[/file]". */
    private Observable<Comment> upload(Comment comment, File file) {
        // The upload reports progress into the comment, and its result goes through SendFileUri
        // before the comment is saved and published by send.
        Observable<Comment> uploaded = QonsumerApi.getInstance()
                .uploadFile(file, SendFileProgress.create(comment))
                .map(SendFileUri.create(comment));
        // flatMap runs send only after the upload emits, so a failed upload never reaches the
        // store or the channel; a failure in either step reaches the same error callback.
        return uploaded.flatMap(this::send)
                .compose(BenihScheduler.<Comment>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<Comment>bindToLifecycle());
    }

    public void sendFile(File file) {
        // Until the upload ends, the message holds only the file name, for example
        // "[file]note.3gp[/file]"; withFileUrl later puts the address in its place.
        Comment comment = newComment("[file]" + file.getName() + "[/file]");
        view.showComment(comment);
        upload(comment, file).subscribe(SendFileComplete.create(this, comment, file),
                SendFileError.create(this, comment));
    }

    static void onUploadProgress(Comment comment, long progressInPercent) {
        comment.setProgress((int) progressInPercent);
    }

    static Comment withFileUrl(Comment comment, Uri uri) {
        // Uses the same markers that downloadFile strips: a uri U becomes "[file]U[/file]".
        comment.setMessage("[file]" + uri + "[/file]");
        return comment;
    }

    void onFileSent(Comment comment, File file, Comment sent) {
        // The uploaded file is handed to the view as the comment's local copy, so a tap opens it
        // without downloading.
        commentSuccess(sent);
        view.showFile(sent, file);
    }

    void onSendFileFailed(Comment comment, Throwable throwable) {
        failed(comment, throwable);
    }

    public void resendFile(Comment comment, File file) {
        comment.setState(Comment.STATE_SENDING);
        view.showComment(comment);
        upload(comment, file).subscribe(ResendFileSuccess.create(this, comment, file),
                SendFileError.create(this, comment));
    }

    void onFileResent(Comment comment, File file, Comment sent) {
        // A resend ends the same way as a first send.
        onFileSent(comment, file, sent);
    }

    /** Marks the others' comments of the room read and drops the room's message notifications. */
    public void markAsRead() {
        Observable.fromCallable(() -> {
            for (Comment comment : DataBaseHelper.getInstance().getComments(chatRoom.getId())) {
                // Only other people's comments change; the account's own comments keep their sent
                // or failed state, and rows already read are not saved again.
                if (!isMine(comment) && comment.getState() != Comment.STATE_READ) {
                    comment.setState(Comment.STATE_READ);
                    DataBaseHelper.getInstance().saveComment(comment);
                }
            }
            // Clears the room's pending message notifications after the loop, on the same worker.
            CacheManager.getInstance().clearMessageNotifItems(chatRoom.getId());
            // fromCallable needs a value, so a cast null stands for no result; onMarkedAsRead
            // ignores it.
            return (Void) null;
        }).compose(BenihScheduler.<Void>pluck().applySchedulers(BenihScheduler.Type.IO))
                .subscribe(MarkAsReadSuccess.create(), ShowStackTraceAction.create());
    }

    static void onMarkedAsRead(Void ignored) {
    }

    /** Shows the comments that others send to the room from now on, and keeps them. */
    public void listenRoomEvent() {
        // Events triggered before this call are not replayed; loadComments covers the messages
        // already stored.
        PusherApi.getInstance()
                .getChannelEvents(channel())
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(ListenRoomEventSuccess.create(this), ListenRoomEventError.create());
    }

    void onRoomEvent(Pair<PusherApi.ChannelEvent, JsonObject> event) {
        // Other event types on this channel are ignored.
        if (event.first == PusherApi.ChannelEvent.NEW_COMMENT) {
            Comment comment = PusherApi.jsonToComment(event.second);
            // Own messages are skipped: send already saved and showed them, and trigger delivers
            // them back to this subscriber as well.
            if (!isMine(comment)) {
                DataBaseHelper.getInstance().saveComment(comment);
                view.showComment(comment);
            }
        }
    }

    /** Downloads the comment's attachment into the consultation's folder. */
    public void downloadFile(Comment comment) {
        // Strips the markers by length. "[file]" has 6 characters and "[/file]" has 7, so
        // "[file]U[/file]" yields U. The message must carry both markers, as withFileUrl writes
        // them.
        String url = comment.getMessage().substring("[file]".length(), comment.getMessage().length() - "[/file]".length());
        // The last path segment of the address becomes the file name, for example
        // ".../docs/report.pdf" gives "report.pdf". doOnNext scans the file into the media store
        // before the view hears of it.
        QonsumerApi.getInstance()
                .downloadFile(chatRoom.getId(), url, Uri.parse(url).getLastPathSegment(), DownloadFileProgress.create(comment))
                .doOnNext(DownloadFileSuccess.create())
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(DownloadFileSaved.create(this, comment), DownloadFileError.create(this, comment));
    }

    static void onDownloadProgress(Comment comment, long progressInPercent) {
        comment.setProgress((int) progressInPercent);
    }

    /** Lets the gallery and file pickers see the downloaded file. */
    static void scanIntoMediaStore(File file) {
        MediaScannerConnection.scanFile(Consultation.getmApplication(), new String[] {file.getPath()}, null, null);
    }

    void onFileDownloaded(Comment comment, File file) {
        // 100 marks the download as finished; onDownloadFailed sets it back to 0.
        comment.setProgress(100);
        view.showFile(comment, file);
    }

    void onDownloadFailed(Comment comment, Throwable throwable) {
        comment.setProgress(0);
        view.showError(throwable.getMessage());
    }
}
