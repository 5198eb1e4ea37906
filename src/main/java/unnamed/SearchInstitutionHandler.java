package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk$InstitutionResult;

/**
 * SEARCH_INSTITUTION answers for LoginNativeFragmentStudent. Only the answer to the text still in
 * the school field is used: its institutions become the list (in the same order as their names in
 * the drop-down). An error stops the loading mark and shows the message under the field.
 */
public final class SearchInstitutionHandler extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, LoginServiceSdk$InstitutionResult> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public SearchInstitutionHandler(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, LoginServiceSdk$InstitutionResult data, boolean isFromCache, long requestCode) {
        if (fragment == null || data == null || fragment.mSchoolAutocompleteText == null) {
            return;
        }
        String text = fragment.mSchoolAutocompleteText.getText();
        if (text != null && !text.equals(data.getKeyWord())) {
            // an answer to an older search
            return;
        }
        fragment.institutions = data.getInstitutions();
        fragment.mSchoolAdapter.setData(data.getKeyWord(), fragment.getData(fragment.institutions));
        fragment.mSchoolAutocompleteText.finishLoading();
    }

    @Override
    public void onHandleResponseError(LoginNativeFragmentStudent fragment, LoginServiceSdk$InstitutionResult data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment == null || fragment.mSchoolAutocompleteText == null) {
            return;
        }
        fragment.mSchoolAutocompleteText.finishLoading();
        if (errorMessage != null && !errorMessage.isEmpty()) {
            fragment.mSchoolAutocompleteText.showErrorHint(errorMessage);
        }
    }
}
