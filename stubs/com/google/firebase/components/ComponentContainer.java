/*
 * Stand-in for Firebase's ComponentContainer (com.google.firebase.components), which no package
 * registry here serves; the project's components/InstanceFactory only passes it along, so it has
 * no members.
 */
package com.google.firebase.components;

public interface ComponentContainer {
}
