/*
 * Builds all of its child views in code: a horizontal row where the microphone, camera, hand, chat
 * and avatar slots share the width by weight, with a hidden whiteboard group after the hand
 * button. The click handlers and the public setters share field state. micOn and cameraOn flip on
 * each tap and are reset from the call by initAVButtonState, tool follows the pen and eraser
 * toggles and setMode, and two per-room unread counters feed one badge. Tool and colour changes
 * reach the whiteboard only when WhiteBoardManager reports it is initialized. With no listener
 * set, chat, settings and tray taps do nothing.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.classroom.APIConstants;
import com.melnofen.android.collaborate.util.CollabAclUtil;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.WhiteBoardManager;

import java.util.EnumMap;

/**
 * The session's control tray: microphone, camera, raise hand, chat (with the unread count) and the
 * user's avatar, which opens the settings. In whiteboard mode it adds the drawing tools (pen,
 * eraser, clear) and the pen colour. The buttons act through CollabZsdkApiHelper and CollabAclUtil;
 * chat, settings and taps on the tray itself go to the OnCollabTrayClickedListener.
 */
public class CollabTrayView extends LinearLayout {

    /**
     * One unread counter per room kind; refreshBadge decides which of them the badge adds up.
     */
    public enum COUNTER_TYPE {
        COUNTER_MAIN_ROOM, COUNTER_BREAKOUT_ROOM
    }

    /** Pen colours, as the whiteboard takes them. */
    public enum WhiteboardToolColor {
        BLACK("#000000"), RED("#D0021B"), BLUE("#0A62C8");

        private final String color;

        WhiteboardToolColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnCollabTrayClickedListener {
        void onOverlayItemClicked();

        void onChatClicked();

        void onSettingsClicked();
    }

    private OnCollabTrayClickedListener listener;
    private ImageButton audioButton;
    private ImageButton videoButton;
    private ImageButton handButton;
    private ImageButton chatButton;
    private TextView unreadBadge;
    private ImageView avatarView;
    private LinearLayout whiteboardTools;
    private ImageButton penButton;
    private ImageButton eraserButton;
    private ImageButton colorButton;
    private LinearLayout colorPalette;

    /**
     * Holds both keys from init onward; get() is unboxed in updateUnreadChatMessagesCount and
     * refreshBadge.
     */
    private final EnumMap<COUNTER_TYPE, Integer> unreadCounts = new EnumMap<>(COUNTER_TYPE.class);
    /**
     * Decides whether breakout-room messages are added to the badge.
     */
    private COUNTER_TYPE currentCounterType = COUNTER_TYPE.COUNTER_MAIN_ROOM;
    private APIConstants.ViewMode mode = APIConstants.ViewMode.MODE_NONE;
    /**
     * none means no drawing tool is held; the pen and eraser buttons toggle between their tool and
     * none.
     */
    private WhiteBoardManager.WhiteBoardTool tool = WhiteBoardManager.WhiteBoardTool.none;
    /**
     * The view's own record of the microphone and camera, flipped on each tap without asking the
     * call; initAVButtonState sets both again from CallManager.
     */
    private boolean micOn = false;
    private boolean cameraOn = false;

    public CollabTrayView(Context context) {
        super(context);
        init(context);
    }

    public CollabTrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollabTrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Both counters must start at 0, or the first update would unbox a missing value and
        // throw.
        unreadCounts.put(COUNTER_TYPE.COUNTER_MAIN_ROOM, 0);
        unreadCounts.put(COUNTER_TYPE.COUNTER_BREAKOUT_ROOM, 0);

        audioButton = addButton(this, android.R.drawable.ic_btn_speak_now, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state mirrors this flag, not any result from the helper.
                micOn = !micOn;
                CollabZsdkApiHelper.getInstance().setMicEnabled(micOn);
                audioButton.setSelected(micOn);
            }
        });
        videoButton = addButton(this, android.R.drawable.ic_menu_camera, new OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraOn = !cameraOn;
                CollabZsdkApiHelper.getInstance().setCameraEnabled(cameraOn);
                videoButton.setSelected(cameraOn);
            }
        });
        handButton = addButton(this, android.R.drawable.ic_menu_myplaces, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result leaves the hand button as it was; only a definite value restyles
                // it.
                Boolean raised = CollabAclUtil.getInstance().toggleHandRaised();
                if (raised != null) {
                    setHandRaised(raised);
                }
            }
        });

        whiteboardTools = new LinearLayout(context);
        whiteboardTools.setOrientation(HORIZONTAL);
        whiteboardTools.setVisibility(GONE);
        // A LinearLayout.LayoutParams with wrap width and no weight, so the group takes just its
        // buttons' width while visible and none while GONE.
        addView(whiteboardTools, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        penButton = addButton(whiteboardTools, android.R.drawable.ic_menu_edit, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the held tool again puts it down; tapping the other one switches
                // directly, e.g. with the pen held, eraser makes the eraser the tool.
                setTool(tool == WhiteBoardManager.WhiteBoardTool.pen ? WhiteBoardManager.WhiteBoardTool.none : WhiteBoardManager.WhiteBoardTool.pen);
            }
        });
        eraserButton = addButton(whiteboardTools, android.R.drawable.ic_menu_close_clear_cancel, new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTool(tool == WhiteBoardManager.WhiteBoardTool.eraser ? WhiteBoardManager.WhiteBoardTool.none : WhiteBoardManager.WhiteBoardTool.eraser);
            }
        });
        addButton(whiteboardTools, android.R.drawable.ic_menu_delete, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts at once and leaves the held tool and the colour as they are.
                CollabZsdkApiHelper.clearWhiteBoard();
            }
        });
        colorButton = addButton(whiteboardTools, android.R.drawable.ic_menu_gallery, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the palette; picking a swatch, the back key or leaving whiteboard mode
                // also close it.
                colorPalette.setVisibility(colorPalette.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        colorPalette = new LinearLayout(context);
        colorPalette.setOrientation(HORIZONTAL);
        colorPalette.setVisibility(GONE);
        // Nested in the whiteboard group, so hiding the group hides the palette too.
        whiteboardTools.addView(colorPalette, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (final WhiteboardToolColor color : WhiteboardToolColor.values()) {
            View swatch = new View(context);
            swatch.setBackgroundColor(android.graphics.Color.parseColor(color.getColor()));
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a colour also closes the palette.
                    setToolColor(color);
                    colorPalette.setVisibility(GONE);
                }
            });
            // 24 dp in pixels: at density 2.0 each swatch is 48 px square, with 12 px margins on
            // either side.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            LayoutParams params = new LayoutParams(size, size);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(size / 4, 0, size / 4, 0);
            colorPalette.addView(swatch, params);
        }

        FrameLayout chatContainer = new FrameLayout(context);
        // Zero width and weight 1, like the other top-level slots, so the chat slot is one equal
        // share.
        addView(chatContainer, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        chatButton = new ImageButton(context);
        chatButton.setImageResource(android.R.drawable.sym_action_chat);
        chatButton.setBackground(null);
        chatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChatClicked();
                }
            }
        });
        chatContainer.addView(chatButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unreadBadge = new TextView(context);
        unreadBadge.setVisibility(GONE);
        // Sits over the top-end corner of the chat button inside the FrameLayout.
        chatContainer.addView(unreadBadge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatarView.setImageResource(android.R.drawable.ic_menu_preferences);
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingsClicked();
                }
            }
        });
        // The avatar also takes an equal weighted share.
        addView(avatarView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        // A tap on the tray itself, between the buttons.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOverlayItemClicked();
                }
            }
        });
    }

    private ImageButton addButton(LinearLayout parent, int icon, OnClickListener onClick) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackground(null);
        button.setOnClickListener(onClick);
        // Top-level buttons get 0 width and weight 1. Counting chat and avatar, five slots split
        // evenly what the whiteboard group leaves. Buttons inside the group keep their natural
        // width.
        parent.addView(button, new LayoutParams(parent == this ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, parent == this ? 1f : 0f));
        return button;
    }

    public void setOnItemClickListener(OnCollabTrayClickedListener listener) {
        this.listener = listener;
    }

    /** The microphone and camera buttons show what the call has now. */
    public void initAVButtonState() {
        // The call reports muted, so each flag is the inverse.
        micOn = !CallManager.getInstance().isMicMuted();
        cameraOn = !CallManager.getInstance().isCamMuted();
        audioButton.setSelected(micOn);
        videoButton.setSelected(cameraOn);
    }

    public void enableAudioButton(boolean enabled) {
        audioButton.setEnabled(enabled);
        // A disabled button is dimmed to 40% opacity as well as made untappable.
        audioButton.setAlpha(enabled ? 1f : 0.4f);
    }

    public void enableVideoButton(boolean enabled) {
        videoButton.setEnabled(enabled);
        videoButton.setAlpha(enabled ? 1f : 0.4f);
    }

    public void setHandRaised(boolean raised) {
        handButton.setSelected(raised);
    }

    public void updateAvatar(String avatarUri) {
        // A null or empty uri, or an ImageLoader not yet initialised, shows the default settings
        // icon instead.
        if (avatarUri == null || avatarUri.isEmpty() || !ImageLoader.getInstance().isInited()) {
            avatarView.setImageResource(android.R.drawable.ic_menu_preferences);
        } else {
            ImageLoader.getInstance().displayImage(avatarUri, avatarView);
        }
    }

    /** The drawing tools show in whiteboard mode only; leaving it puts the tool down. */
    public void setMode(APIConstants.ViewMode mode) {
        this.mode = mode;
        boolean whiteboard = mode == APIConstants.ViewMode.MODE_WHITEBOARD;
        whiteboardTools.setVisibility(whiteboard ? VISIBLE : GONE);
        if (!whiteboard) {
            colorPalette.setVisibility(GONE);
            // setTool is called only when a tool is held, so the whiteboard hears only of a real
            // change.
            if (tool != WhiteBoardManager.WhiteBoardTool.none) {
                setTool(WhiteBoardManager.WhiteBoardTool.none);
            }
        }
    }

    public void setTool(WhiteBoardManager.WhiteBoardTool tool) {
        this.tool = tool;
        penButton.setSelected(tool == WhiteBoardManager.WhiteBoardTool.pen);
        eraserButton.setSelected(tool == WhiteBoardManager.WhiteBoardTool.eraser);
        // The buttons always follow; the whiteboard is told only if initialized, and this view
        // does not resend the tool later.
        if (WhiteBoardManager.isInitialized()) {
            CollabZsdkApiHelper.setWhiteboardTool(tool);
        }
    }

    public void setToolColor(WhiteboardToolColor color) {
        // The colour button is tinted to show the chosen pen colour even when the whiteboard is
        // not yet initialized.
        colorButton.setColorFilter(android.graphics.Color.parseColor(color.getColor()));
        if (WhiteBoardManager.isInitialized()) {
            CollabZsdkApiHelper.setWhiteboardToolColor(color.getColor());
        }
    }

    /** @return true when the back key closed the colour palette */
    public boolean onBackKey() {
        // Only an open palette consumes the back key; otherwise the caller handles it.
        if (colorPalette.getVisibility() == VISIBLE) {
            colorPalette.setVisibility(GONE);
            return true;
        }
        return false;
    }

    /** Full width in portrait; in landscape only as wide as its buttons. */
    public void adjustTrayWidthAccordingToOrientation() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params from a parent nothing is changed.
        if (params != null) {
            // Any orientation that is not landscape, including undefined, counts as portrait.
            boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            params.width = portrait ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    /**
     * A new chat message of the given room type: counted, or, when the chat is showing, the count
     * for that type goes back to 0.
     */
    public void updateUnreadChatMessagesCount(boolean chatShowing, COUNTER_TYPE type) {
        // With the chat hidden a main-room count of 2 becomes 3; with it showing that type's count
        // becomes 0 whatever it held.
        unreadCounts.put(type, chatShowing ? 0 : unreadCounts.get(type) + 1);
        refreshBadge();
    }

    public void clearBreakoutRoomChatMessagesCount() {
        unreadCounts.put(COUNTER_TYPE.COUNTER_BREAKOUT_ROOM, 0);
        refreshBadge();
    }

    /** The room the user is in now: its messages count on the badge, with the main room's. */
    public void setCurrentUnreadMessagesCounterType(COUNTER_TYPE type) {
        currentCounterType = type;
        refreshBadge();
    }

    private void refreshBadge() {
        int count = unreadCounts.get(COUNTER_TYPE.COUNTER_MAIN_ROOM);
        if (currentCounterType == COUNTER_TYPE.COUNTER_BREAKOUT_ROOM) {
            // In the main room the badge shows the main count only; in a breakout room main plus
            // breakout, e.g. 2 and 3 show 5. Breakout messages counted while in the main room are
            // kept until the type is switched or cleared.
            count += unreadCounts.get(COUNTER_TYPE.COUNTER_BREAKOUT_ROOM);
        }
        unreadBadge.setText(String.valueOf(count));
        // A total of 0 hides the badge rather than showing 0.
        unreadBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
