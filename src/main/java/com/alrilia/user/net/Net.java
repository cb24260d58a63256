/*
 * An empty class, marked deprecated, with no fields or methods.
 */
package com.alrilia.user.net;

@Deprecated
public class Net {
}
