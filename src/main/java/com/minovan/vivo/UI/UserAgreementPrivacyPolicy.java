/*
 * Gates entry to the game behind a consent screen. On launch it reads a stored flag. If the user
 * already agreed, it tells VivoUnionSDK, starts the game activity by class name and closes without
 * showing any UI. Otherwise it shows two tabs, an SDK list and the terms text. Agreeing saves the
 * flag and then starts the game. Disagreeing finishes the task's activities and ends the process.
 * Back presses are ignored, so one of the two buttons must be used.
 */
package com.minovan.vivo.UI;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.minovan.vivo.JsonUtils;
import com.minovan.vivo.R;
import com.minovan.vivo.SdkItem;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

/**
 * 用户协议与隐私政策页
 */
public class UserAgreementPrivacyPolicy extends AppCompatActivity {
    /**
     * Changing either the file name or the key makes earlier agreements unreadable, and users
     * would see the screen again.
     */
    private static final String PREF_NAME = "TPActivityPrefs";
    private static final String KEY_USER_AGREED = "user_agreed";
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 检查用户是否已同意协议
        if (hasUserAgreed()) {
            startGame();
            return;
        }
        
        setContentView(R.layout.activity_tp);
        initViews();
    }
    
    private boolean hasUserAgreed() {
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared app data shows the consent screen.
        return prefs.getBoolean(KEY_USER_AGREED, false);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        TermsPagerAdapter adapter = new TermsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values, so the
        // adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // 保存用户同意状态
            SharedPreferences prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_USER_AGREED, true);
            // apply writes to disk asynchronously, but the in-memory value updates at once, so a
            // later hasUserAgreed in this process already sees true.
            editor.apply();
            startGame();
        });
        
        findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity; System.exit then ends the process.
            finishAffinity();
            System.exit(0);
        });
    }
    private void startGame(){
        // Consent is reported to the SDK before the game screen starts, on both the first-agree
        // path and the already-agreed path.
        VivoUnionSDK.onPrivacyAgreed(this);
        startSplashActivity();
        // Finishing removes the consent screen even when the target class could not be found and
        // nothing was started.
        finish();
    }

    // 添加返回键监听（阻止返回操作）
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    // ViewPager适配器
    public class TermsPagerAdapter extends FragmentPagerAdapter {
        public TermsPagerAdapter(FragmentManager fm) {
            // This behaviour keeps only the visible page resumed, while the other page stays at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new PrivacyFragment();
                case 1: return new TermsFragment();
                // Positions above 1 are never requested while getCount is 2; the default only
                // gives the switch a result for every input.
                default: return new PrivacyFragment();
            }
        }

        @Override
        public int getCount() { return 2; }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return "隐私政策";
                case 1: return "服务条款";
                default: return "";
            }
        }
    }

    /**
     * 通过动态生成startActivity调用
     */
    private void startSplashActivity() {
        Class<?> targetActivity;
        try {
            // 替换为真实启动页Activity路径
            targetActivity = Class.forName("demo.MainActivity");
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"module error",Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(targetActivity);
    }

    /**
     * Wraps the Class in an explicit Intent and passes it to Activity.startActivity(Intent).
     */
    private void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    // 隐私政策片段（带RecyclerView）
    public static class PrivacyFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_privacy, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Nested scrolling is turned off, so the list does not join nested scrolling with an
            // enclosing scrolling parent.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setNestedScrollingEnabled(false);

            // 加载JSON数据
            List<SdkItem> dataList = JsonUtils.loadSdkList(requireContext());
            // dataList may be null after a read failure; TableAdapter then reports zero items.
            TableAdapter adapter = new TableAdapter(dataList);
            recyclerView.setAdapter(adapter);
            return view;
        }
    }

    // 服务条款片段
    public static class TermsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_terms, container, false);
        }
    }

    // TableAdapter内部类
    public static class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> {
        private List<SdkItem> dataList;
        public TableAdapter(List<SdkItem> dataList) { this.dataList = dataList; }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SdkItem item = dataList.get(position);
            holder.tvSdkName.setText(item.getSdkName());
            holder.tvPurpose.setText(item.getPurpose());
            holder.tvCollectedInfo.setText(item.getCollectedInfo());
            holder.tvScope.setText(item.getScope());
            holder.tvPrivacyLink.setText(item.getPrivacyLink());
            holder.tvCompany.setText(item.getCompany());
            holder.tvOtherSdks.setText(item.getOtherSdks());
        }

        @Override
        public int getItemCount() { return dataList == null ? 0 : dataList.size(); }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvSdkName;
            TextView tvPurpose;
            TextView tvCollectedInfo;
            TextView tvScope;
            TextView tvPrivacyLink;
            TextView tvCompany;
            TextView tvOtherSdks;
            
            public ViewHolder(View itemView) {
                super(itemView);
                tvSdkName = itemView.findViewById(R.id.tvSdkName);
                tvPurpose = itemView.findViewById(R.id.tvPurpose);
                tvCollectedInfo = itemView.findViewById(R.id.tvCollectedInfo);
                tvScope = itemView.findViewById(R.id.tvScope);
                tvPrivacyLink = itemView.findViewById(R.id.tvPrivacyLink);
                tvCompany = itemView.findViewById(R.id.tvCompany);
                tvOtherSdks = itemView.findViewById(R.id.tvOtherSdks);
            }
        }
    }
}
