/*
 * Shows the daily-exam screen: a pull-to-refresh list of the user's daily exam records under a
 * header with a month summary, a per-paper bar chart and tiles that open other exam screens. Each
 * refresh or resume runs initNet, whose success callback rebuilds the adapter and a fresh header,
 * then requests the paper list, the chosen paper's statistics and the month summary. The fields
 * dayEaxmInfoList, p and currentMonth are shared by these callbacks and the click handlers. Views
 * are bound in onCreateView and unbound in onDestroyView.
 */
package com.lorbelor.exam.pager.dayexam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorbelor.exam.R;
import com.lorbelor.exam.http.JsonGenericsCallback;
import com.lorbelor.exam.model.DayEaxmInfo;
import com.lorbelor.exam.model.Papers;
import com.lorbelor.exam.model.Statistics;
import com.lorbelor.exam.pager.base.LFragment;
import com.lorbelor.exam.pager.formalexam.FormalExamActivity;
import com.lorbelor.exam.pager.mockexam.MockExamActivity;
import com.lorbelor.exam.pager.result.ResultActivity;
import com.lorbelor.exam.util.MyToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.zxl.zlibrary.tool.LActivityTool;
import com.zxl.zlibrary.tool.LEmptyTool;
import com.zxl.zlibrary.tool.LStatusBarTool;
import com.zxl.zlibrary.tool.LToast;
import com.zxl.zlibrary.tool.LogTool;
import com.zxl.zlibrary.view.LTitleBarView;
import com.zxl.zxlapplibrary.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class DayExamFragment extends LFragment {
    private static final String TAG = "DayExamFragment";
    private Unbinder bind;
    @BindView(R.id.recyleView)
    RecyclerView recyleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar)
    LTitleBarView titleBar;
    //日常考试列表
    private List<DayEaxmInfo> dayEaxmInfoList = new ArrayList<>();
    //当前选中的试卷
    private Papers p;
    /**
     * Month as yyyy-MM, starting at the month the fragment was created. The date picker replaces
     * it, and the header label and every statistics request read it.
     */
    @SuppressLint("SimpleDateFormat")
    private String currentMonth = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_exam, container, false);
        bind = ButterKnife.bind(this, view);
        LStatusBarTool.immersive(getActivity());
        LStatusBarTool.setPaddingSmart(getContext(), titleBar);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(getContext()).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.colorLine).setAccentColorId(R.color.colorPrimary));//贝塞尔雷达Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));//球脉冲Footer
        // A pull-down reruns all of initNet, so the header and its listeners are built again
        // rather than updated.
        refreshLayout.setOnRefreshListener(refresh -> {
            initNet();
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    /**
     * Loads the user's daily exam records and, on success, builds the list with its header and
     * starts the follow-up requests. It is called from onResume and from pull-to-refresh, so every
     * return to the screen repeats the whole chain.
     */
    private void initNet() {
        pdc.dayEaxm(HTTP_TASK_TAG, pdc.currentUser.userId, "1", "16", null, null, new JsonGenericsCallback<List<DayEaxmInfo>>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e(TAG, e);
                LToast.error(e.getMessage());
                // Ends the refresh animation after a 1000 ms delay and marks it as failed.
                refreshLayout.finishRefresh(1000, false);
            }

            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
            @Override
            public void onResponse(List<DayEaxmInfo> dayEaxmInfos, int i) {
                // Checked before finishRefresh, so the success toast appears only when a pull-down
                // started the load, not when onResume did.
                if (refreshLayout.isRefreshing()) {
                    LToast.success("刷新成功");
                }
                refreshLayout.finishRefresh(1000);
                // The list is cleared and refilled in place because the adapter is given this same
                // object and getTodayExam reads it too.
                dayEaxmInfoList.clear();
                dayEaxmInfoList.addAll(dayEaxmInfos);
                // A new layout manager and adapter are installed on every response. The header and
                // listeners of the previous adapter go with it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyleView.setLayoutManager(linearLayoutManager);
                recyleView.setNestedScrollingEnabled(true);
                RvAdapter rvAdapter = new RvAdapter(dayEaxmInfoList);
                recyleView.setAdapter(rvAdapter);

                // Inflated without a parent. addHeaderView attaches it further down, and the views
                // found here are captured by the callbacks and listeners that follow.
                View hView = View.inflate(getContext(), R.layout.header_exam, null);
                TextView tvJoinNum = hView.findViewById(R.id.tv_today_join_num);
                TextView tvPassNum = hView.findViewById(R.id.tv_today_pass_num);
                TextView tvMyScore = hView.findViewById(R.id.tv_my_score);
                BarChart barChart = hView.findViewById(R.id.bc_chart);
                RelativeLayout rlSelect = hView.findViewById(R.id.rl_select);
                View dayExamView = hView.findViewById(R.id.layout_1);
                View mockExamView = hView.findViewById(R.id.layout_2);
                View formalExamView = hView.findViewById(R.id.layout_3);
                View errorListView = hView.findViewById(R.id.layout_4);
                View collectView = hView.findViewById(R.id.layout_5);
                TextView tvDate = hView.findViewById(R.id.tv_date);

                // Because currentMonth outlives each header rebuild, a month chosen earlier is
                // still shown after a refresh.
                tvDate.setText(currentMonth);

                //试卷列表
                pdc.papersList(this, new JsonGenericsCallback<List<Papers>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.e(TAG, e);
                        LToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(List<Papers> papers, int i) {
                        // With a non-empty paper list, the first paper becomes p and its
                        // statistics are loaded. With an empty list, p and the title keep their
                        // previous values and no chart request is made.
                        if(!LEmptyTool.isEmpty(papers)){
                            p = papers.get(0);
                            String nName = papers.get(0).toString();
                            // Names longer than 8 characters are cut to the first 8 plus "...".
                            // For example, a 12-character name shows 8 characters and the
                            // ellipsis, while a name of 8 or fewer is shown whole.
                            if (nName.length()>8) {
                                nName=nName.substring(0,8)+"...";
                            }
                            titleBar.setRightText(nName);

                            // Only this first statistics response calls initChartView. Later
                            // requests for another paper or month only swap the data through
                            // initBarData.
                            pdc.papersStatictis(this, papers.get(0).testId, currentMonth, new JsonGenericsCallback<List<Integer>>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    LogUtils.e(TAG, e);
                                }

                                @Override
                                public void onResponse(List<Integer> list, int i) {
                                    initChartView(barChart, list.size());
                                    initBarData(barChart, list);
                                }
                            });

                            // Tapping the title's right text opens a picker over the same papers
                            // list. The first-level index it returns replaces p and reloads that
                            // paper's statistics for currentMonth, which is read when the choice
                            // is made.
                            titleBar.setRightTextOnClickListener(view -> {
                                OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                                    //返回的分别是三个级别的选中位置
                                    p = papers.get(options1);
                                    String nName1 = p.toString();
                                    if (nName1.length() > 8) {
                                        nName1 = nName1.substring(0, 8) + "...";
                                    }
                                    titleBar.setRightText(nName1);
                                    // Only the data is replaced here; the axis setup from the
                                    // first load stays in place.
                                    pdc.papersStatictis(this, p.testId, currentMonth, new JsonGenericsCallback<List<Integer>>() {
                                        @Override
                                        public void onError(Call call, Exception e, int i) {
                                            LogUtils.e(TAG, e);
                                        }

                                        @Override
                                        public void onResponse(List<Integer> list, int i) {
                                            initBarData(barChart, list);
                                        }
                                    });
                                }).build();
                                pvOptions.setPicker(papers);
                                pvOptions.show();
                            });
                        }

                    }
                });


                // Tapping a bar toasts its y value as a float, so a bar of 5 shows "5.0".
                barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        LToast.success(e.getY() + "");
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
                //时间选择器
                rlSelect.setOnClickListener(view -> {
                    //时间选择器
                    DatePickDialog dialog = new DatePickDialog(getContext());
                    dialog.setYearLimt(5);
                    dialog.setTitle("选择时间");
                    // The wheel offers year, month and day, but the confirm handler keeps only
                    // yyyy-MM, so any day picks its whole month.
                    dialog.setType(DateType.TYPE_YMD);
                    dialog.setMessageFormat("yyyy-MM");
                    dialog.setOnChangeLisener(null);
                    dialog.setOnSureLisener(date -> {
                        // Changing currentMonth here also changes what later paper picks request,
                        // since that callback reads the field when it runs.
                        currentMonth = new SimpleDateFormat("yyyy-MM").format(date);
                        tvDate.setText(currentMonth);
                        //获取统计月数据
                        pdc.statistics(this, currentMonth, new JsonGenericsCallback<Statistics>() {

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                LogTool.e(TAG, e);
                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onResponse(Statistics statistics, int i) {
                                tvJoinNum.setText(statistics.toadyTestUserNum+"");
                                tvPassNum.setText(statistics.toadyPassUserNum+"");
                                tvMyScore.setText(statistics.todayMyScore+"分");
                            }
                        });

                        // The chart reload is skipped while LEmptyTool.isEmpty(p) holds, as it
                        // does while no paper list has arrived yet; the month summary above is
                        // requested either way.
                        if(!LEmptyTool.isEmpty(p)){
                            pdc.papersStatictis(this, p.testId, currentMonth, new JsonGenericsCallback<List<Integer>>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    LogUtils.e(TAG, e);
                                }

                                @Override
                                public void onResponse(List<Integer> list, int i) {
                                    initBarData(barChart, list);
                                }
                            });
                        }
                    });
                    dialog.show();
                });

                // getTodayExam picks the first record dated today. A status of 1 only toasts that
                // it is done, and any other status opens DayExamDetailActivity with the record as
                // the "data" extra. When no record matches, a toast says today's exam has not been
                // updated.
                dayExamView.setOnClickListener(view -> {
                    DayEaxmInfo dayEaxmInfo = getTodayExam();
                    if (dayEaxmInfo != null) {
                        if (dayEaxmInfo.status == 1) {
                            Toast.makeText(getContext(), "今天的已经做了", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent t = new Intent(getContext(), DayExamDetailActivity.class);
                            t.putExtra("data", dayEaxmInfo);
                            startActivity(t);
                        }
                    } else {
                        MyToast.showToast(getContext(),"今日未更新！");

                    }
                });

                // Each remaining tile opens its screen with no extras.
                mockExamView.setOnClickListener(view -> LActivityTool.startActivity(MockExamActivity.class));

                formalExamView.setOnClickListener(view -> LActivityTool.startActivity(FormalExamActivity.class));

                errorListView.setOnClickListener(view -> LActivityTool.startActivity(ErrorListActivity.class));

                collectView.setOnClickListener(view -> LActivityTool.startActivity(CollectActivity.class));

                //获取统计月数据
                pdc.statistics(this, currentMonth, new JsonGenericsCallback<Statistics>() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogTool.e(TAG, e);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Statistics statistics, int i) {
                        // Fills the header counts for currentMonth once per header build. The date
                        // picker repeats this request after a new month is chosen.
                        tvJoinNum.setText(statistics.toadyTestUserNum+"");
                        tvPassNum.setText(statistics.toadyPassUserNum+"");
                        tvMyScore.setText(statistics.todayMyScore+"");
                    }
                });

                //add头部view
                rvAdapter.addHeaderView(hView);

                // Taps act on status. A status of 1 opens ResultActivity with the record. A status
                // of 0 opens DayExamDetailActivity only if createTime contains today's yyyy-MM-dd,
                // and otherwise toasts that only today's questions can be taken. Any other status
                // does nothing.
                rvAdapter.setOnItemClickListener((adapter, view, position) -> {
                    DayEaxmInfo d = (DayEaxmInfo) adapter.getItem(position);
                    if (d != null) {
                        if (d.status == 1) {
                            Intent t = new Intent(getContext(), ResultActivity.class);
                            t.putExtra("data", d);
                            startActivity(t);
                        }
                        if (d.status == 0) {
                            // This string is rebuilt on every tap, so a list left open past
                            // midnight compares against the new day.
                            String dateNowStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                            if (d.createTime.contains(dateNowStr)) {
                                Intent t1 = new Intent(getContext(), DayExamDetailActivity.class);
                                t1.putExtra("data", d);
                                startActivity(t1);
                            } else {
                                MyToast.showToast(getContext(),"只能测试当天试题！");

                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Plots one bar per list element, putting index i at x = i + 1. For example, [3, 0, 7] gives
     * bars at x 1, 2 and 3 with heights 3, 0 and 7. A new BarData replaces the previous one on
     * each call, which is how a change of paper or month redraws the chart.
     */
    private void initBarData(BarChart barChart, List<Integer> statistics) {
        List<BarEntry> data = new ArrayList<>();
        for (int i = 0; i < statistics.size(); i++) {
            data.add(new BarEntry(i + 1, statistics.get(i)));
        }
        List<IBarDataSet> dataSet = new ArrayList<>();
        BarDataSet planSet = new BarDataSet(data, "");
        planSet.setColor(Color.parseColor("#FFEA00"));
        dataSet.add(planSet);
        BarData barData = new BarData(dataSet);
        barChart.setData(barData);
        barChart.invalidate();
        // These settings are applied to the same BarData object the chart now holds.
        barData.setDrawValues(false);
        barData.setBarWidth(0.5f);
    }

    /**
     * Applies fixed styling. Zoom and scaling are off, y values animate over one second, and the x
     * axis sits at the bottom with 13 labels and no grid. Both y axes and the legend are hidden.
     */
    private void initChartView(BarChart bcChart, int size) {
        bcChart.getDescription().setEnabled(false);
        bcChart.setDoubleTapToZoomEnabled(false);
        bcChart.setPinchZoom(false);
        bcChart.setScaleEnabled(false);
        bcChart.animateY(1000);
        XAxis xAxis = bcChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(true);
        //设置x轴label数量
        xAxis.setLabelCount(13);
        xAxis.setAxisLineColor(Color.parseColor("#B9D0FF"));
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#B9D0FF"));
        // Each label adds one to the truncated axis value, so a value of 4.0 reads "5日".
        xAxis.setValueFormatter((value, axis) -> (int)value+1+"日");

        bcChart.getAxisRight().setEnabled(false);
        bcChart.getAxisLeft().setEnabled(false);
        bcChart.getLegend().setEnabled(false);
    }

    /**
     * Returns the first record whose createTime contains today's yyyy-MM-dd. It returns null when
     * the list is empty or nothing matches, and any later match is ignored.
     */
    private DayEaxmInfo getTodayExam() {
        DayEaxmInfo dayEaxmInfo = null;
        String dateNowStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (dayEaxmInfoList != null) {
            for (int i = 0; i < dayEaxmInfoList.size(); i++) {
                if (dayEaxmInfoList.get(i).createTime.contains(dateNowStr)) {
                    dayEaxmInfo = dayEaxmInfoList.get(i);
                    break;
                }
            }
        }
        return dayEaxmInfo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        bind.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display and each return from a screen opened
        // here, so the list and header are rebuilt each time.
        initNet();
        initView();
    }

    /**
     * Binds one record per row. Time, title and org name are always set, followed by
     * status-specific text and donut progress.
     */
    private class RvAdapter extends BaseQuickAdapter<DayEaxmInfo, BaseViewHolder> {
        public RvAdapter(@Nullable List<DayEaxmInfo> data) {
            super(R.layout.item_day_exam, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DayEaxmInfo item) {
            helper.setText(R.id.tv_time, item.createTime);
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_dept, item.orgName);
            DonutProgress progress = helper.getView(R.id.donut_progress);
            // Status 0 shows the not-taken label and zero progress. Status 1 shows the score,
            // using one color below 60 and another from 60 up, and fills the donut to testScore.
            if (item.status == 0) {
                helper.setText(R.id.tv_status, "未参加考试").setTextColor(R.id.tv_status, getResources().getColor(R.color.orange));
                progress.setProgress(0);
            }
            if (item.status == 1) {
                helper.setText(R.id.tv_status, item.testScore + "分");
                if (item.testScore < 60) {
                    progress.setFinishedStrokeColor(Color.parseColor("#fb1004"));
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#fb1004"));
                } else {
                    progress.setFinishedStrokeColor(Color.parseColor("#39b358"));
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#39b358"));
                }
                progress.setProgress(item.testScore);
            }
        }
    }
}
