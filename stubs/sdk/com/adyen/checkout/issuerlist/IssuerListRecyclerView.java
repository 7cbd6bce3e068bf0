/*
 * Stand-in for Adyen Checkout's bank list view (issuer-list 4.x), which no registry here serves:
 * lists the attached component's banks by name; a tap chooses that bank.
 */
package com.adyen.checkout.issuerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IssuerListRecyclerView<PM extends IssuerListPaymentMethod, C extends IssuerListComponent<PM>> extends RecyclerView {

    public IssuerListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void attach(C component) {
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setPadding(32, 32, 32, 32);
                return new ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                String[] issuer = component.getIssuers().get(position);
                ((TextView) holder.itemView).setText(issuer[1]);
                holder.itemView.setOnClickListener(v -> component.selectIssuer(issuer[0]));
            }

            @Override
            public int getItemCount() {
                return component.getIssuers().size();
            }
        });
    }
}
