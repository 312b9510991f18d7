/*
 * Shows the third-party SDK list as a plain table. onCreate loads the entries through JsonUtils
 * and appends one TableRow per entry, each with seven cells in a fixed column order. A close
 * button finishes the activity. If loading fails, the table stays empty but the screen still
 * opens.
 */
package com.minovan.vivo.UI;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.minovan.vivo.JsonUtils;
import com.minovan.vivo.R;
import com.minovan.vivo.SdkItem;

import java.util.List;

/**
 * 第三方SDK信息表格视图
 */
public class SinglePrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moyuys);

        // 初始化table
        TableLayout tableLayout = findViewById(R.id.tableLayout);

        // 从assets加载数据
        List<SdkItem> sdkList = JsonUtils.loadSdkList(this);
        // loadSdkList returns null on a read error or empty content, and then no rows are added.
        if (sdkList != null) {
            for (SdkItem item : sdkList) {
                TableRow tableRow = new TableRow(this);

                // Cells are placed by position, so the order of these calls fixes the column
                // order.
                addCellToRow(tableRow, item.getSdkName());
                addCellToRow(tableRow, item.getPurpose());
                addCellToRow(tableRow, item.getCollectedInfo());
                addCellToRow(tableRow, item.getScope());
                addCellToRow(tableRow, item.getPrivacyLink());
                addCellToRow(tableRow, item.getCompany());
                addCellToRow(tableRow, item.getOtherSdks());

                tableLayout.addView(tableRow);
            }
        }

        // 关闭按钮
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }

    private void addCellToRow(TableRow row, String text) {
        TextView textView = new TextView(this);
        // A null field becomes an empty cell, so every row keeps seven aligned columns.
        textView.setText(text != null ? text : "");
        textView.setTextColor(Color.BLACK);
        // Padding is given in raw pixels, not dp.
        textView.setPadding(16, 12, 16, 12);
        textView.setBackgroundResource(android.R.drawable.divider_horizontal_bright);
        textView.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        row.addView(textView);
    }

}
