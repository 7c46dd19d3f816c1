// Stand-in for the StartApp ad service: only the members this app calls.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
