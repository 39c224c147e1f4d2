/*
 * Renders each product as a selectable card and keeps at most one item checked. A tap clears every
 * check, marks the tapped item and redraws the list. The activity reads the checked item back from
 * getData when the user submits.
 */
package com.solneto.xbqcore.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.solneto.xbqcore.databinding.RvCommonProductBinding;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.utils.FluentList;

public class CommonProductAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, TypedBindingViewHolder<RvCommonProductBinding>> {

    public CommonProductAdapter() {
        super(R.layout.rv_common_product);
    }

    /**
     * Changes the beans returned by getData in place, the same list that submitOrder scans for the
     * checked item.
     */
    private void clearCheckedItems() {
        for (int i = 0; i < getData().size(); i++) {
            CheckableBean<ProductVO> itemBean = getData().get(i);
            if (itemBean.isChecked()) {
                itemBean.setChecked(false);
            }
        }
    }

    /**
     * Whitespace-only text counts as empty. The else branch is needed because rows are recycled,
     * so a view hidden for one item must be shown again for the next.
     */
    private void hideIfEmpty(TextView textView) {
        if (textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one line per product feature, joined with newlines: a check mark and the feature
     * description, then the amount description if the amount is limited, then "，有效期" with the
     * length and the unit description if the time is limited. Example: a time-limited feature with
     * length 30 gives "✔ " plus its description, then "，有效期30" and the unit's description.
     */
    private String buildFeatureText(ProductVO vo) {
        return FluentList.of(vo.getProductFeatures()).<String>map(pf -> {
            StringBuilder sb = new StringBuilder();
            sb.append("✔" + " " + pf.getFeature().getDesc());
            if (pf.isLimitAmount()) {//有限制金额
                sb.append(", " + pf.getAmountDesc());
            }
            if (pf.isLimitExpireTime()) {//有限制过期时间
                sb.append("，有效期" + pf.getExpireLength() + pf.getExpireUnit().getDesc());
            }
            return sb.toString();
        }).join("\n");
    }

    @Override
    protected void convert(TypedBindingViewHolder<RvCommonProductBinding> holder, CheckableBean<ProductVO> item) {
        ProductVO vo = item.getData();
        RvCommonProductBinding b = holder.getItemBinding();
        b.nameText.setText(vo.getName());
        b.descText.setText(vo.getDescription());
        b.oldPriceText.setText("￥" + vo.getOldPrice().toString());
        // ORs in the strike-through flag and keeps the other paint flags; binding again leaves it
        // set.
        b.oldPriceText.setPaintFlags(b.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        b.priceText.setText("￥" + vo.getPrice().toString());
        b.descText.setText(vo.getDescription());
        hideIfEmpty(b.descText);

        b.featureText.setText(buildFeatureText(vo));
        hideIfEmpty(b.featureText);


        // Both branches set the checkbox and the background because recycled rows keep whatever
        // state they had before.
        if (item.isChecked()) {
            b.checkBox.setChecked(true);
            b.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_common_product_item_checked));
        } else {
            b.checkBox.setChecked(false);
            b.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_common_product_item));
        }

        // Rebinds every row, since the previously checked row's position is not tracked.
        b.rootLayout.setOnClickListener(v -> {
            clearCheckedItems();
            item.setChecked(true);
            notifyDataSetChanged();
        });
    }
}
