/*
 * Builds a lookup from ResponseCode ordinals to case numbers 1 through 7. Code can then switch on
 * those fixed numbers, whatever the enum's ordinal layout.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class ResponseCodeSwitchMap {
   /**
    * Sized to the enum's constant count. Ordinals not set below stay 0, which matches no case.
    */
   public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode = new int[SharedConst.ResponseCode.values().length];

   static {
      try {
         // Each mapping has its own try, so a constant missing at run time raises NoSuchFieldError
         // for that entry only. That entry stays 0 while the others are still filled. For example,
         // ResponseCodeServerError always maps to 5, whatever its ordinal.
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeOk.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeNetworkError.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeCouldNotResolveHostName.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeCouldNotConnectToServer.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeServerError.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeB2Unavailable.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ResponseCode[SharedConst.ResponseCode.ResponseCodeNeedAuthorization.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
