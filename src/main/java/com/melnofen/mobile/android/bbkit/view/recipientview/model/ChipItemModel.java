package com.melnofen.mobile.android.bbkit.view.recipientview.model;

public class ChipItemModel {
}
