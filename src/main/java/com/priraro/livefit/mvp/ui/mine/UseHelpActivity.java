/*
 * Shows a fixed help list: onCreate loads two parallel string arrays of questions and answers from
 * resources, and initAdapter pairs them by index into ProblemEntry items. ProblemsListAdapter then
 * shows those items in a vertical RecyclerView with dividers. Both arrays must be loaded before
 * initAdapter runs, because it reads them.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.ProblemEntry;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.mvp.ui.adapter.ProblemsListAdapter;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UseHelpActivity extends BaseActivity {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private String[] titles;

    private String[] contents;

    /**
     * Filled once by initAdapter, where entry i holds titles[i] and contents[i].
     */
    private List<ProblemEntry> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_help);
        titles = getResources().getStringArray(R.array.useHelpTitles);
        contents = getResources().getStringArray(R.array.useHelpContents);
        initAdapter();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.use_help));
        commonTopBar.setUpNavigateMode();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this));
        ProblemsListAdapter adapter = new ProblemsListAdapter();
        // The loop counts titles only, so contents must have at least as many entries; three
        // titles, for example, give three entries, each with the answer at the same index.
        for (int i = 0; i < titles.length; i++) {
            ProblemEntry entry = new ProblemEntry();
            entry.setTitle(titles[i]);
            entry.setContent(contents[i]);
            datas.add(entry);
        }
        // The list is handed over complete before setAdapter, so the adapter gets every entry at
        // once.
        adapter.setDatas(datas);
        recyclerView.setAdapter(adapter);
    }
}
