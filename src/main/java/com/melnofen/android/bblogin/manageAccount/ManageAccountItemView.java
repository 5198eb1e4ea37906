/*
 * ViewHolder for one account row. It inflates the item layout and caches the name, domain,
 * delete-icon and divider views. fillData then writes a user's name and domain into them and sets
 * the divider's visibility.
 */
package com.melnofen.android.bblogin.manageAccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class ManageAccountItemView  extends RecyclerView.ViewHolder {

    public final BbKitTextView nameView;
    public final BbKitTextView domainView;
    /**
     * Package-visible so ManageAccountAdapter can attach the delete click handler to it.
     */
    protected final ImageView mManageAcDelete;

    protected View mBottomLine;

    public ManageAccountItemView(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bblogin_manage_account_item, parent, false));
        this.nameView = itemView.findViewById(R.id.tv_manage_ac_name);
        this.domainView = itemView.findViewById(R.id.tv_manage_ac_domain);
        BbKitAvatarView avatarView = itemView.findViewById(R.id.av_manage_ac_avatar);
        // The avatar is set once, at construction, with a fixed Avatar, so it looks the same for
        // every user bound to this holder.
        avatarView.setAvatar(new Avatar(false));
        mManageAcDelete = itemView.findViewById(R.id.iv_manage_ac_delete);

        mBottomLine = itemView.findViewById(R.id.id_course_overview_item_bottom_line);
    }

    public void fillData(ManageAccountUser manageAccountUser, boolean isLast) {
        String userName = manageAccountUser.getUserName();
        nameView.setText(userName);
        domainView.setText(manageAccountUser.getDomainName());
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the others.
        mBottomLine.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }
}
