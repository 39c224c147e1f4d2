/*
 * Binds each checkable product to a row that shows its name, its price with a "￥" prefix, and a
 * checkbox and background matching its checked state. Tapping a row unchecks every item, checks
 * the tapped one and redraws the list, so at most one item stays checked for GoldCoinActivity to
 * read.
 */
package com.solneto.xbqcore.ui;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.base.TypedBindingViewHolder;
import com.solneto.xbqcore.databinding.RvGoldCoinBinding;
import com.solneto.xbqcore.net.common.vo.ProductVO;

public class GoldCoinAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, TypedBindingViewHolder<RvGoldCoinBinding>> {

    public GoldCoinAdapter() {
        super(R.layout.rv_gold_coin);
    }

    /**
     * Clears all flags, so that checking the tapped item afterwards leaves it as the only
     * selection.
     */
    private void clearCheckedState() {
        for (int i = 0; i < getData().size(); i++) {
            CheckableBean<ProductVO> bean = getData().get(i);
            if (bean.isChecked()) {
                bean.setChecked(false);
            }
        }
    }

    @Override
    protected void convert(TypedBindingViewHolder<RvGoldCoinBinding> helper, CheckableBean<ProductVO> item) {
        ProductVO data = item.getData();
        RvGoldCoinBinding viewBinding = helper.getItemBinding();
        viewBinding.nameText.setText(data.getName());
        viewBinding.priceText.setText("￥" + data.getPrice().toString());
        if (item.isChecked()) {
            viewBinding.checkBox.setChecked(true);
            viewBinding.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_common_product_item_checked));
        } else {
            viewBinding.checkBox.setChecked(false);
            viewBinding.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_common_product_item));
        }
        // The listener is set on every bind because recycled views get new items;
        // notifyDataSetChanged rebinds all rows, so the previous selection loses its checked
        // background.
        viewBinding.rootLayout.setOnClickListener(v -> {
            clearCheckedState();
            item.setChecked(true);
            notifyDataSetChanged();
        });
    }
}
