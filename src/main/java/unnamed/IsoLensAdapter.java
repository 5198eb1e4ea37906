/*
 * Presents an isomorphism as a lens: every get, set and modify variant forwards unchanged to the
 * wrapped PIso, which works because an isomorphism also satisfies the lens laws. The adapter keeps
 * no state besides the iso.
 */
package unnamed;

import fj.F;
import fj.data.optic.PIso;
import fj.data.optic.PLens;

public final class IsoLensAdapter extends PLens {
   public final PIso iso;


   public IsoLensAdapter(PIso iso) {
      this.iso = iso;
   }

   @Override
   public final Object get(Object value) {
      PIso iso = this.iso;
      return iso.get(value);
   }

   /**
    * Returns a function over the whole structure; the iso applies it by converting to the focus,
    * applying the function and converting back.
    */
   @Override
   public final F modify(F function) {
      PIso iso = this.iso;
      return iso.modify(function);
   }

   /**
    * Each modify...F variant lifts the modification into one effect type (Either, function, IO,
    * List, Option, P1, Promise, Stream, Trampoline, V2, Validation) and is delegated exactly like
    * modify.
    */
   @Override
   public final F modifyEitherF(F function) {
      PIso iso = this.iso;
      return iso.modifyEitherF(function);
   }

   @Override
   public final F modifyFunctionF(F function) {
      PIso iso = this.iso;
      return iso.modifyFunctionF(function);
   }

   @Override
   public final F modifyIOF(F function) {
      PIso iso = this.iso;
      return iso.modifyIOF(function);
   }

   @Override
   public final F modifyListF(F function) {
      PIso iso = this.iso;
      return iso.modifyListF(function);
   }

   @Override
   public final F modifyOptionF(F function) {
      PIso iso = this.iso;
      return iso.modifyOptionF(function);
   }

   @Override
   public final F modifyP1F(F function) {
      PIso iso = this.iso;
      return iso.modifyP1F(function);
   }

   @Override
   public final F modifyPromiseF(F function) {
      PIso iso = this.iso;
      return iso.modifyPromiseF(function);
   }

   @Override
   public final F modifyStreamF(F function) {
      PIso iso = this.iso;
      return iso.modifyStreamF(function);
   }

   @Override
   public final F modifyTrampolineF(F function) {
      PIso iso = this.iso;
      return iso.modifyTrampolineF(function);
   }

   @Override
   public final F modifyV2F(F function) {
      PIso iso = this.iso;
      return iso.modifyV2F(function);
   }

   @Override
   public final F modifyValidationF(F function) {
      PIso iso = this.iso;
      return iso.modifyValidationF(function);
   }

   /**
    * The iso builds the whole new structure from the value alone, so the old structure takes no
    * part in the result.
    */
   @Override
   public final F set(Object value) {
      PIso iso = this.iso;
      return iso.set(value);
   }
}
