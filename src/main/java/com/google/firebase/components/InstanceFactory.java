/*
 * Wraps an object that already exists as a ComponentFactory, so a container can hand out that
 * object wherever a factory is expected. The static of method is the only way to build one.
 */
package com.google.firebase.components;

/**
 * Holds one value fixed at construction; create ignores the container argument.
 */
final class InstanceFactory implements ComponentFactory {
   private final Object instance;

   private InstanceFactory(Object value) {
      this.instance = value;
   }

   public static ComponentFactory of(Object value) {
      return new InstanceFactory(value);
   }

   @Override
   public final Object create(ComponentContainer componentContainer) {
      return this.instance;
   }
}
