package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;

/**
 * Sets DD fields from arguments of the form name=value, mixes the state once through II, and
 * prints every field as name=value, one a line. Fields that no argument names stay 0.
 */
public final class Example {

  private Example() {}

  public static void main(String[] args) throws ReflectiveOperationException {
    DD state = new DD();
    for (String arg : args) {
      int equals = arg.indexOf('=');
      DD.class
          .getDeclaredField(arg.substring(0, equals))
          .setLong(state, Long.parseLong(arg.substring(equals + 1)));
    }
    EE mixer = new II(state);
    mixer.a(null, null);
    for (Field field : DD.class.getDeclaredFields()) {
      System.out.println(field.getName() + "=" + field.getLong(state));
    }
  }
}
