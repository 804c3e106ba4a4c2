/*
 * Lists product names as tappable text items and highlights the one that matches the current
 * selection. The selection string is resolved through InstrumentUtils.getSearchEntities to a
 * product short name when an entry exists; otherwise it is compared as it stands. updateProducts
 * replaces both the list and the selection and redraws every row. Taps report the product string
 * of the tapped row to a ProductClickListener.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.databinding.TextItemBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    private Context context;
    private List<String> products;
    private ProductClickListener clickListener;
    /**
     * Either a key into the search-entity map or a product name itself; see bindText.
     */
    private String selectedProduct;

    public ProductAdapter(Context context, List<String> products, String selectedProduct) {
        this.context = context;
        this.products = products;
        this.selectedProduct = selectedProduct;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public void setOnItemClickListener(ProductClickListener listener) {
        this.clickListener = listener;
    }

    public void updateProducts(List<String> products, String selectedProduct) {
        this.products = products;
        this.selectedProduct = selectedProduct;
        // Redraws all rows so the highlight moves to the new selection.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextItemBinding textItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_view_option_product, parent, false);
        ProductViewHolder productViewHolder = new ProductViewHolder(textItemBinding.getRoot());
        productViewHolder.setBinding(textItemBinding);
        productViewHolder.bindClickListener();
        return productViewHolder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bindText();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial rebind recomputes both the text and the highlight.
        holder.bindText();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextItemBinding binding;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(TextItemBinding binding) {
            this.binding = binding;
        }

        public void bindText() {
            if (products == null || products.size() == 0)
                return;
            String product = products.get(getLayoutPosition());
            String selectedProductPosition = selectedProduct;
            // When the selection is a key with an entry, rows are matched against that entry's
            // product short name. When there is no entry, the selection itself is used, so a
            // selectedProduct of "X" with no entry highlights the row "X". The map is looked up
            // again for each row bound.
            SearchEntity object = InstrumentUtils.getSearchEntities().get(selectedProduct);
            String productShortName = object != null ? object.getProduct_short_name() : selectedProductPosition;
            // Both branches set a background, so a recycled view never keeps another row's
            // highlight.
            if (product.equals(productShortName)) {
                binding.textView.setBackground(context.getResources().getDrawable(R.drawable.popup_view_option_product_selected_background));
            } else {
                binding.textView.setBackground(context.getResources().getDrawable(R.drawable.popup_view_option_product_background));
            }
            binding.textView.setText(product);
        }

        public void bindClickListener() {
            binding.textView.setOnClickListener(v -> {
                // The lambda reads the list at tap time, so after updateProducts it reports the
                // row currently shown.
                if (clickListener != null) clickListener.onItemClick(products.get(getLayoutPosition()));
            });
        }
    }

    public interface ProductClickListener {
        void onItemClick(String product);
    }

}
