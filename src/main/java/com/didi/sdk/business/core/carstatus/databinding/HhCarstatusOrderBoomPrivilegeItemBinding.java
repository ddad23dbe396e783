/*
 * Holds the views of the privilege item layout, looked up once by id from the inflated root.
 * inflate always inflates detached and then adds the root itself when attachToParent is true. The
 * root is cast to LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.broadorder.view.view.CustomTagFlowLayout;
import com.didi.sdk.business.core.carstatus.R;

/**
 * View binding of layout hh_carstatus_order_boom_privilege_item (written by hand: the Maven
 * build generates no view bindings).
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding {

    private final LinearLayout rootView;

    public final TextView tvTitle;

    public final TextView tvContent;

    public final CustomTagFlowLayout tagFlowLayout;

    private HhCarstatusOrderBoomPrivilegeItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvContent = rootView.findViewById(R.id.tv_content);
        // findViewById returns null for an id the layout lacks, which leaves that field null.
        this.tagFlowLayout = rootView.findViewById(R.id.tag_flow_layout);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return new HhCarstatusOrderBoomPrivilegeItemBinding((LinearLayout) root);
    }
}
