/*
 * Immutable holder for a section header that carries only a string resource id; equality and
 * hashing depend on that id alone.
 */
package com.melnofen.android.bbcourse.announcements.model;

abstract class $AutoValue_DecorationModel extends DecorationModel {

  public final int title;

  public $AutoValue_DecorationModel(
      int title) {
    this.title = title;
  }

  @Override
  public final int getTitle() {
    return title;
  }

  @Override
  public final String toString() {
    return "DecorationModel{"
        + "title=" + title
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DecorationModel) {
      DecorationModel that = (DecorationModel) o;
      return (this.title == that.getTitle());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is 1000003 ^ title; for example, title 1 gives 1000002.
    h ^= title;
    return h;
  }

}
