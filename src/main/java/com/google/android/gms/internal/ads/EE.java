package com.google.android.gms.internal.ads;

/** Mixes a state once on each call to a(). */
interface EE {

  /** Mixes the state once. An implementation may leave both arrays unused. */
  void a(byte[] state_in, byte[] state_out);
}
