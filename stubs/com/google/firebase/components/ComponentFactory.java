/*
 * Stand-in for Firebase's ComponentFactory (com.google.firebase.components), which no package
 * registry here serves; the project's components/InstanceFactory implements it.
 */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
