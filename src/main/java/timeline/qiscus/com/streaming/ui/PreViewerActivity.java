package timeline.qiscus.com.streaming.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;

import java.util.concurrent.TimeUnit;

import timeline.qiscus.com.streaming.util.StreamingConfig;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The webinar viewer of the room in the "roomId" extra. It joins the room when it opens, shows how
 * many viewers are online (asked again every 10 seconds) and leaves the room when it closes. No
 * stream is played: a plain dark view stands where the video would be. The host's StreamingEvent
 * (held by init) hands it a token when it opens and hears when it closes.
 */
public class PreViewerActivity extends AppCompatActivity {

    static StreamingConfig config;

    /** The host's Application calls this once with the config it built. */
    public static void init(StreamingConfig streamingConfig) {
        config = streamingConfig;
    }

    private DataManager dataManager;
    private String roomId;
    private TextView tvOnline;
    private Subscription online;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View video = new View(this);
        video.setBackgroundColor(Color.BLACK);
        root.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        tvOnline = new TextView(this);
        tvOnline.setPadding(16, 16, 16, 16);
        root.addView(tvOnline);
        setContentView(root);

        token = config.getStreamingEvent().onNeedToken();
        roomId = getIntent().getStringExtra("roomId");
        dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        online = dataManager.connectWebinar(roomId)
                .concatWith(Observable.interval(10, TimeUnit.SECONDS)
                        .concatMap(tick -> dataManager.checkTotalOnline(roomId)
                                .onErrorResumeNext(Observable.empty())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOnline, Throwable::printStackTrace);
    }

    /**
     * The answers carry the room's count as data.total_online.
     */
    private void showOnline(JsonObject response) {
        tvOnline.setText(response.getAsJsonObject("data").get("total_online").getAsInt() + " online");
    }

    @Override
    protected void onDestroy() {
        online.unsubscribe();
        if (isFinishing()) {
            dataManager.disconnectWebinar(roomId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, Throwable::printStackTrace);
            config.getStreamingEvent().onExitFromStreaming("closed");
        }
        super.onDestroy();
    }
}
