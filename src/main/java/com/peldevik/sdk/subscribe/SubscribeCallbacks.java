/*
 * Class with no members; the callback classes accept an instance in their constructors but never
 * use it.
 */
package com.peldevik.sdk.subscribe;

public final class SubscribeCallbacks {
}
