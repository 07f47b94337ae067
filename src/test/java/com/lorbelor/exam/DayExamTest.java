/*
 * Runs the day-exam screen end to end under Robolectric against a local ExamServer on port 8765,
 * which each test seeds with two papers and nine exam rows. The tests check what a user would see:
 * screen text, toasts, status colours, chart bars and started activities. Every test begins with
 * start. After any step that makes requests, settle must run before checking; start and pull
 * already call it. stop shuts the server after each test so that the next one can bind the port.
 */
package com.lorbelor.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.alibaba.fastjson.*;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.lorbelor.exam.pager.dayexam.*;
import com.lorbelor.exam.pager.formalexam.FormalExamActivity;
import com.lorbelor.exam.pager.mockexam.MockExamActivity;
import com.lorbelor.exam.pager.result.ResultActivity;

import examserver.ExamServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.*;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class DayExamTest {
    static final String TODAY = LocalDate.now() + "";
    static final YearMonth LAST_MONTH = YearMonth.now().minusMonths(1);
    /**
     * Zero-based index of today's bar, e.g. 14 on the 15th.
     */
    static final int DAY = LocalDate.now().getDayOfMonth() - 1;
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and freshly
     * seeded rows.
     */
    final ExamServer server = new ExamServer(8765);
    Activity activity;

    //user 1's rows: today's not taken, at 70, last month's, at 60, at 59, an old one not taken
    public DayExamTest() throws Exception {
        server.papers.addAll(JSON.parseArray("[{testId:1,testName:'安全生产知识测试试卷'},{testId:2,testName:'消防'}]"));
        add(1, 1, TODAY, 0, 0);
        add(1, 2, TODAY, 1, 70);
        add(2, 1, TODAY, 1, 80);
        add(2, 2, TODAY, 1, 40);
        add(1, 1, LAST_MONTH + "-03", 1, 90);
        add(2, 1, LAST_MONTH + "-03", 1, 30);
        add(1, 1, "2020-01-03", 1, 60);
        add(1, 1, "2020-01-02", 1, 59);
        add(1, 1, "2020-01-01", 0, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    //user, paper, day, status and score
    void add(Object... exam) {
        // A plain %s keeps its own count, so in %2$s%s it takes the third argument and the title
        // becomes paper id then day; %3$s repeats the day in createTime, and the later plain %s
        // take the fourth and fifth arguments. For example, add(1, 2, TODAY, 1, 70) gives the
        // title "2" followed by TODAY.
        server.exams.add(JSON.parseObject(String.format("{userId:%s,testId:%s,title:'%2$s%s',createTime:'%3$s 8:00',"
                + "status:%s,testScore:%s,org_name:'安监科'}", exam)));
    }

    void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
    }

    //runs the main looper until the calls are done
    static void settle() {
        // The 10 ms park lets OkHttp's threads run, then the paused main looper is played a second
        // ahead. The loop ends only when no call is running and the looper is idle. OkHttp counts
        // a call as running until its callback returns, and the callback posts first, so a reply
        // can't slip between the two checks.
        do {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (App.pdc.client.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    void pull() {
        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        // Actions 0, 2 and 1 are DOWN, MOVE and UP at x 9, a drag from y 10 to 600 that is long
        // enough to start a refresh.
        for (int[] e : new int[][]{{0, 10}, {2, 600}, {1, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 9, e[1], 0));
        }
        //Robolectric never ends the spinner's animation
        ReflectionHelpers.callInstanceMethod(layout.getChildAt(1), "onAnimationEnd");
        settle();
    }

    //the texts that the view shows, one a line
    static String text(View v) {
        // Depth first, each view before its children, e.g. a group holding TextViews "a" and "b"
        // gives "a\nb\n".
        String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    String screen() {
        return text(activity.getWindow().getDecorView());
    }

    View row(int i) {
        // Adapter position i + 1 skips the header, so row(0) is the first exam; the holder must
        // already be laid out.
        return ((RecyclerView) activity.findViewById(R.id.recyleView)).findViewHolderForAdapterPosition(i + 1).itemView;
    }

    String status(int i) {
        TextView tv = row(i).findViewById(R.id.tv_status);
        return tv.getText() + " " + Integer.toHexString(tv.getCurrentTextColor()) + " " + ((DonutProgress) row(i).findViewById(R.id.donut_progress)).getProgress();
    }

    float bar(int day) {
        return ((BarChart) activity.findViewById(R.id.bc_chart)).getData().get(0).get(day).getY();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    //the screen started, and its title
    String opened(Class<? extends Activity> screen) {
        // Each call consumes one started intent, then builds that activity to read its title.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get().getTitle() + "";
    }

    @Test
    public void startShowsTheUsersExamsNewestFirstWithScoresInColour() {
        start();
        System.out.println(screen());
        // User 1's six rows plus the header.
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recyleView)).getAdapter().getItemCount());
        assertTrue(screen().contains(TODAY + " 8:00\n1" + TODAY + "\n安监科\n未参加考试\n" + TODAY + " 8:00\n2" + TODAY));
        assertEquals("未参加考试 ffff9800 0", status(0));
        assertEquals("60分 ff39b358 60", status(3));
        // The rows at 60 and 59 sit either side of the pass mark and get different colours.
        assertEquals("59分 fffb1004 59", status(4));
    }

    @Test
    public void pullFetchesTheListAgainOrToastsWhyNotWhenTheServerIsDown() {
        start();
        // Dated 2099, this row sorts first, so finding its title "22099-01-01" proves the list was
        // fetched again.
        add(1, 2, "2099-01-01", 0, 0);
        pull();
        assertTrue(screen().contains("22099-01-01"));
        assertEquals("刷新成功", toast());
        server.stop();
        pull();
        // With the server stopped the connection fails, and the toast carries the exception's
        // message.
        assertTrue(toast().startsWith("Failed to connect"));
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void headerShowsTheMonthFiguresAndTitleBarTheFirstPaperCutToEightChartingItsTakersADay() {
        start();
        // This month has 3 exams taken (70, 80 and 40), 2 of them at 60 or more, and user 1's
        // scores sum to 70; the title is paper 1's name cut to eight characters plus "...".
        assertTrue(screen().startsWith("安全生产知识测试...\n3\n2\n70\n" + YearMonth.now()));
        // Paper 1 was taken once today, by user 2; user 1's paper 1 today is untaken.
        assertEquals(1, bar(DAY), 0);
        // Reading the month's last bar throws unless the chart has a bar for every day.
        bar(YearMonth.now().lengthOfMonth() - 1);
    }

    @Test
    public void tappingABarToastsItsValueAndChoosingAPaperShowsItAndItsChart() {
        start();
        View chart = activity.findViewById(R.id.bc_chart);
        // The middle of today's bar: with width w and n days, bar DAY spans DAY*w/n to
        // (DAY+1)*w/n.
        float x = (DAY + 0.5f) * chart.getWidth() / YearMonth.now().lengthOfMonth();
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 9, 0));
        assertEquals("1.0", toast());
        click(R.id.titleBar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertTrue(screen().startsWith("消防\n"));
        // 消防 was taken twice today, by users 1 and 2.
        assertEquals(2, bar(DAY), 0);
    }

    @Test
    public void choosingAMonthReloadsFiguresAndChart() {
        start();
        click(R.id.rl_select);
        DatePickerDialog dialog = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        dialog.updateDate(LAST_MONTH.getYear(), LAST_MONTH.getMonthValue() - 1, 3);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Last month has 2 exams taken (90 and 30), 1 passed, and user 1's score is 90.
        assertTrue(screen().startsWith("安全生产知识测试...\n2\n1\n90分\n" + LAST_MONTH));
        // Index 2 is the 3rd day, when paper 1 was taken twice.
        assertEquals(2, bar(2), 0);
    }

    @Test
    public void shortcutOneOpensTodaysExamOrSaysWhyNot() {
        start();
        click(R.id.layout_1);
        assertEquals("1" + TODAY, opened(DayExamDetailActivity.class));
        // Removing user 1's untaken paper 1 row leaves today's paper 2, already taken at 70.
        server.exams.remove(0);
        pull();
        click(R.id.layout_1);
        assertEquals("今天的已经做了", toast());
        // Removing that row too leaves user 1 with nothing today.
        server.exams.remove(0);
        pull();
        click(R.id.layout_1);
        assertEquals("今日未更新！", toast());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        start();
        click(R.id.layout_2);
        opened(MockExamActivity.class);
        click(R.id.layout_3);
        opened(FormalExamActivity.class);
        click(R.id.layout_4);
        opened(ErrorListActivity.class);
        click(R.id.layout_5);
        opened(CollectActivity.class);
    }

    @Test
    public void tappingARowOpensItsResultOrTodaysDetailOrSaysWhyNot() {
        start();
        row(0).performClick();
        assertEquals("1" + TODAY, opened(DayExamDetailActivity.class));
        row(1).performClick();
        assertEquals("2" + TODAY + " 70分", opened(ResultActivity.class));
        // Row 5 is user 1's untaken row dated 2020-01-01, not today's.
        row(5).performClick();
        assertEquals("只能测试当天试题！", toast());
    }
}
