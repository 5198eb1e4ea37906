/*
 * Holds an instructor's optional username and title plus a highlight flag, with field-by-field
 * equals and hashCode; it adds no toString, so Instructor's own title-then-username text stays in
 * effect.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_Instructor extends Instructor {

  public final String username;

  public final String title;

  public final boolean highlighted;

  public $AutoValue_Instructor(
      @Nullable String username,
      @Nullable String title,
      boolean highlighted) {
    this.username = username;
    this.title = title;
    this.highlighted = highlighted;
  }

  @Nullable
  @Override
  public final String username() {
    return username;
  }

  @Nullable
  @Override
  public final String title() {
    return title;
  }

  /**
   * The flag is stored as highlighted but read through highlight(), which is also the accessor
   * equals calls on the other side.
   */
  @Override
  public final boolean highlight() {
    return highlighted;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Instructor) {
      Instructor that = (Instructor) o;
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.highlighted == that.highlight());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : this.username.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag hashes
    // the same way a boxed Boolean would.
    h ^= this.highlighted ? 1231 : 1237;
    return h;
  }

}
