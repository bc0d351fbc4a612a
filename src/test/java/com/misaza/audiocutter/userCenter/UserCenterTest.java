/*
 * Tests the user-center area: the list of saved results and opening one, a row that opens the
 * privacy page in a web view, and feedback sent to a local server or to one that does not answer.
 * Each screen is opened through its own static start method from a plain activity. The intent that
 * method records is then handed to Robolectric, so the extras come from the app's own code. The
 * feedback tests choose their server by pointing the hero_server domain of RetrofitUrlManager at
 * it.
 */
package com.misaza.audiocutter.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.audiocutter.AppStart;
import com.misaza.audiocutter.AudioFixtures;
import com.misaza.audiocutter.R;
import com.misaza.audiocutter.common.AudioHistoryStore;
import com.misaza.audiocutter.complete.mvp.view.CompleteActivity;
import com.misaza.audiocutter.splash.CommonWebViewActivity;
import com.misaza.audiocutter.userCenter.mvp.view.FeedbackActivity;
import com.misaza.audiocutter.userCenter.mvp.view.MyProductActivity;
import com.misaza.audiocutter.userCenter.mvp.view.UserCenterActivity;
import com.misaza.audiocutter.utils.Audio.AudioModel;
import com.misaza.baseproject.Config;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.LocalServer;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppStart.forgetEarlierTestsFiles();
    }

    /**
     * Generic opener: start receives a plain host activity and must start an activity from it, and
     * that intent is used to build, set up and show the screen of type T. If start launches
     * nothing, the intent is null and the build uses no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, java.util.function.Consumer<Activity> start) {
        Activity home = Robolectric.setupActivity(Activity.class);
        start.accept(home);
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().visible().get();
    }

    @Test
    public void myProductsListsTheSavedResultsAndOpensOne() {
        // cut.mp3 is added to the history before fade.mp3, and fade.mp3 is expected in the first
        // row, so the latest saved entry comes first. The /saved/ paths need not exist, because
        // only the model is passed on.
        for (String name : new String[]{"cut.mp3", "fade.mp3"}) {
            AudioModel saved = new AudioModel();
            saved.name = name;
            saved.url = "/saved/" + name;
            saved.duration = 3000;
            AudioHistoryStore.addToHistory(saved);
        }
        MyProductActivity products = open(MyProductActivity.class, MyProductActivity::start);
        RecyclerView rows = products.findViewById(R.id.rv_product);
        AudioFixtures.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("fade.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // The second row holds cut.mp3, and a click must open CompleteActivity with that row's
        // model.
        rows.getChildAt(1).performClick();

        Intent result = shadowOf(products).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("/saved/cut.mp3", AudioFixtures.audioOf(result).url);
    }

    @Test
    public void aUserCenterRowOpensItsPage() {
        UserCenterActivity center = open(UserCenterActivity.class, UserCenterActivity::start);
        RecyclerView rows = center.findViewById(R.id.rv_user_center);
        // The list is expected to show four rows, and the one at index 2 opens the privacy page
        // with a title extra and the privacy.html address under Config.WEB_URL.
        AudioFixtures.waitUntil(() -> rows.getChildCount() == 4);

        rows.getChildAt(2).performClick();

        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(Config.WEB_URL + "privacy.html", page.getStringExtra("url"));
        // Building the web screen from the same intent and idling the looper checks that the url
        // extra is the address the WebView really loads.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Config.WEB_URL + "privacy.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private FeedbackActivity sendFeedback(String url) {
        // Redirects requests for the hero_server domain to the given address, so each test picks a
        // live or a dead server.
        RetrofitUrlManager.getInstance().putDomain("hero_server", url);
        FeedbackActivity feedback = open(FeedbackActivity.class, FeedbackActivity::start);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("剪切后没有声音");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("user@example.com");
        // Both fields are filled before submit; the server test expects exactly these texts back
        // in the stored body.
        feedback.findViewById(R.id.btn_submit).performClick();
        return feedback;
    }

    @Test
    public void feedbackIsStoredByTheServerAndTheScreenCloses() throws Exception {
        LocalServer server = LocalServer.start(folder.getRoot(), 0);
        try {
            FeedbackActivity feedback = sendFeedback(server.url());
            AudioFixtures.waitUntil(feedback::isFinishing);
            // The request body is read from the file the server writes feedback into, and must
            // carry the app_name string resource, the feedback and the contact as one JSON line.
            String stored = new String(Files.readAllBytes(server.feedbackFile().toPath()), StandardCharsets.UTF_8);
            assertEquals("{\"appName\":\"" + app.getString(R.string.app_name) + "\",\"feedback\":\"剪切后没有声音\",\"contact\":\"user@example.com\"}\n", stored);
        } finally {
            // The server is stopped in finally even if an assertion fails, because this test holds
            // it in a local variable that no tearDown reaches.
            server.stop();
        }
    }

    @Test
    public void feedbackToAnUnreachableServerTellsTheUser() throws Exception {
        LocalServer server = LocalServer.start(folder.getRoot(), 0);
        // Stopping the server before use makes the request fail; the respond_null message must
        // then appear as a toast and the screen must stay open.
        server.stop();
        FeedbackActivity feedback = sendFeedback(server.url());
        AudioFixtures.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.respond_null), AudioFixtures.textOf(ShadowToast.getLatestToast().getView()));
        assertFalse(feedback.isFinishing());
    }
}
