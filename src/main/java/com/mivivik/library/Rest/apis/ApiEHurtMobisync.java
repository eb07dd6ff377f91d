/*
 * Declares an empty, deprecated interface with no members.
 */
package com.mivivik.library.Rest.apis;

@Deprecated
public interface ApiEHurtMobisync {
}
