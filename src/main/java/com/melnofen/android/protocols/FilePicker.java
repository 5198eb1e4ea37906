/*
 * Names the file_picker protocol; parameter() returns the one Params object made with the
 * instance, holding the is_linked_account and file_url keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class FilePicker implements Protocol<FilePicker.Params>
{
    public final Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "file_picker";
    }

    public final class Params implements Parameter
    {
        public final String IS_LINKED_ACCOUNT = "is_linked_account";
        public final String FILE_URL = "file_url";
    }
}
