/*
 * Holds one compile-time int constant; the private constructor blocks instantiation.
 */
package com.seltefen.futureslib;

public final class R$font {
   public static final int robotomedium = 2131296256;

   private R$font() {
   }
}
