package com.google.firebase.components;

/**
 * Holds one value fixed at construction; create ignores the container argument.
 */
final class b_2 implements ComponentFactory {
   private final Object a;

   private b_2(Object value) {
      this.a = value;
   }

   public static ComponentFactory a(Object value) {
      return new b_2(value);
   }

   @Override
   public final Object create(ComponentContainer componentContainer) {
      return this.a;
   }
}
