/*
 * Table from SharedConst.ResponseCode ordinals to fixed case numbers 1 to 12, assigned in the
 * listed order rather than by ordinal. Code branching on these numbers therefore does not depend
 * on how the enum is ordered. The array has one slot per constant, and any constant not listed
 * keeps the default 0.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class ResponseCodeSwitchMap2
{
	public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode = new int[SharedConst.ResponseCode.values().length];

	static {
		// Each assignment has its own try. If a named constant is missing at run time,
		// NoSuchFieldError is swallowed and only that case stays 0, while the rest are still
		// filled in.
		try {
			// Password and attempt codes take cases 1 to 8.
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeTestAssignmentPasswordError.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeNoAttemptRemain.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeAttemptAlreadySubmitted.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeNewVersionDraftFound.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeDraftFoundInNewAttempt.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeForbidden.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeIncorrectPassword.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeIpTooManyIncorrectAttempts.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			// The connection failures (network error, unresolved host name and unreachable server)
			// take the consecutive cases 9 to 11.
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeNetworkError.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeCouldNotResolveHostName.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeCouldNotConnectToServer.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			// Case 12 is the highest number used.
			$SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeAttemptCleared.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
	}
}
