/*
 * Opens screens from Mine's rows and checks each: feedback sent to the local WebServer, the help
 * list's answers opening and closing, the about screen, my data and medals computed from rows
 * inserted before the start, and the register form handing its fields to the presenter. Screens
 * are opened with AppHost.open from the started main activity, and the web server's data folder is
 * read back to see what was posted.
 */
package com.priraro.livefit.mvp.ui.mine;

import static com.priraro.livefit.AppHost.open;
import static com.priraro.livefit.AppHost.tap;
import static com.priraro.livefit.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.db.DaoSession;
import com.priraro.livefit.mvp.model.UserModel;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.presenter.RegisterPresenter;
import com.priraro.livefit.mvp.ui.user.RegisterActivity;
import com.priraro.livefit.util.SPUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37-40: feedback, help, about, my data, my medals from Mine's rows, and the register screen. */
@RunWith(RobolectricTestRunner.class)
public class MineRowsTest {

    @Test
    public void feedbackReachesTheServerWithItsContactAndNoServerLeavesItOpen() throws Exception {
        Activity feedback = open(MineHost.startOnMine(), R.id.ir_suggest_feedback, SuggestFeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("The band loses the link at night");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("ann@example.org");
        // With an empty base URL, the send fails with the network toast and the screen stays open.
        SPUtils.putString(feedback, SPUtils.API_BASE_URL, "");
        ShadowToast.reset();
        tap(feedback, R.id.tv_right);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(feedback.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // With the server's address the same text is sent, the screen finishes with a "success"
        // toast, and the server stores the content and the contact joined by a newline.
        SPUtils.putString(feedback, SPUtils.API_BASE_URL, AppHost.web().baseUrl());
        tap(feedback, R.id.tv_right);
        assertTrue(AppHost.idleUntil(feedback::isFinishing));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals("The band loses the link at night\nann@example.org",
                new String(Files.readAllBytes(AppHost.web().data().toPath().resolve("feedback/1.txt")), StandardCharsets.UTF_8));
    }

    @Test
    public void helpListsEachQuestionAndATapOpensThenClosesItsAnswer() throws Exception {
        Activity help = open(MineHost.startOnMine(), R.id.ir_use_help, UseHelpActivity.class);
        String[] questions = help.getResources().getStringArray(R.array.useHelpTitles);
        String[] answers = help.getResources().getStringArray(R.array.useHelpContents);
        RecyclerView list = help.findViewById(R.id.recycler);
        assertEquals(questions.length, list.getAdapter().getItemCount());
        // The same row is tapped twice: the first tap shows its answer, the second hides it.
        for (int tap = 0; tap < 2; tap++) {
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppHost.idle(0);
            // The holder is fetched again after the tap, since the row may be rebound to another
            // view.
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(questions[1], text(row, R.id.tv_title));
            assertEquals(answers[1], text(row, R.id.tv_content));
            assertEquals(tap == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        }
    }

    @Test
    public void aboutMyDataAndMedalsShowTheAppAndItsStoredData() throws Exception {
        DaoSession db = AppApplication.getInstance().getDaoSession();
        // Three days' history read out by the first sync, yesterday's in two rows.
        long now = System.currentTimeMillis();
        // Steps add to 5200 + 6000 + 5400 + 3000 = 19600 and the second values to 9000, shown as
        // 9.0; the times fall on 3 days, and the two rows on the day before add to 11400, the one
        // day over 10000 steps.
        db.getStepEntryDao().insert(new StepEntry(null, "", now - 2 * DateUtils.DAY_IN_MILLIS, "", 5200, 3000, 0));
        db.getStepEntryDao().insert(new StepEntry(null, "", now - DateUtils.DAY_IN_MILLIS, "", 6000, 2000, 0));
        db.getStepEntryDao().insert(new StepEntry(null, "", now - DateUtils.DAY_IN_MILLIS, "", 5400, 2000, 0));
        db.getStepEntryDao().insert(new StepEntry(null, "", now, "", 3000, 2000, 0));
        // One sport of 5000, shown as 5.0, earns the first sport medal but not the marathon.
        SportEntry run = new SportEntry();
        run.setDistance(5000);
        run.setSportDuration(5400);
        db.getSportEntryDao().insert(run);
        FragmentActivity main = MineHost.startOnMine();

        Activity about = open(main, R.id.ir_about, AboutActivity.class);
        TextView version = about.findViewById(R.id.tv_version);
        // The version is the package's versionName with a "V" before it.
        assertEquals("V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName, version.getText());
        // The app name is the first child of the version's parent layout.
        assertEquals(about.getString(R.string.app_name), ((TextView) ((ViewGroup) version.getParent()).getChildAt(0)).getText());

        Activity data = open(main, R.id.ir_my_data, MyDataActivity.class);
        assertArrayEquals(new String[]{"3", "19600", "9.0", "1", "5.0"}, new String[]{text(data, R.id.tv_days_value),
                text(data, R.id.tv_step_value), text(data, R.id.tv_distance_value), text(data, R.id.tv_sport_count_value),
                text(data, R.id.tv_sport_distance_value)});

        ViewGroup medals = open(main, R.id.tv_medal, MyMedalActivity.class).findViewById(R.id.ll_medals);
        String earned = main.getString(R.string.medal_earned), notYet = main.getString(R.string.medal_not_earned);
        // 10000 steps in a day, 20000 steps, goal on 7 days, 100 km, first sport, marathon
        String[] states = {earned, notYet, notYet, notYet, earned, notYet};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(medals.getChildAt(i), R.id.tv_medal_state));
        }
    }

    @Test
    public void registerHandsTheFiveFieldsToThePresenterAsTyped() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String[][] got = new String[1][];
        // The presenter is replaced by a subclass that records the arguments and then still runs
        // the real register.
        register.mPresenter = new RegisterPresenter(new UserModel(), register) {
            @Override
            public void register(String userName, String areaCode, String phoneNumber, String email, String password) {
                got[0] = new String[]{userName, areaCode, phoneNumber, email, password};
                super.register(userName, areaCode, phoneNumber, email, password);
            }
        };
        int[] fields = {R.id.et_username, R.id.et_area_code, R.id.et_phone, R.id.et_email, R.id.et_password};
        // The email is left empty and must reach the presenter in its place as typed.
        String[] typed = {"Ann", "+44", "7700900123", "", "secret"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) register.findViewById(fields[i])).setText(typed[i]);
        }
        tap(register, R.id.tv_register);
        // The arguments arrive in the order of the fields: user name, area code, phone, email,
        // password.
        assertArrayEquals(typed, got[0]);
    }
}
