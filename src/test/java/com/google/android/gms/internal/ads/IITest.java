/*
 * Tests II's a() by seeding DD fields from fixed Random seeds, calling a() with null arrays, and
 * reading the fields back through reflection in the order FIELDS lists them. The tests cover the
 * named equal pairs, equal results on equal states, bitwise independence and a null state.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class IITest {

  /**
   * One shared array keeps every loop and words() in the same field order, whatever order
   * getDeclaredFields returns.
   */
  private static final Field[] FIELDS = DD.class.getDeclaredFields();

  @Test
  public void aLeavesTheNamedPairsEqualInTheHandedState() throws IllegalAccessException {
    DD state = randomState(1);
    EE mixer = new II(state);
    mixer.a(null, null);
    // II's comments name these pairs as equal once a() has rewritten the state.
    assertEquals(state.k & ~state.I, state.ac);
    assertEquals(state.ac, state.ta);
    assertEquals(state.u & ~state.e, state.Jb);
    assertEquals(state.Jb, state.ib);
    assertEquals(state.e & ~state.u, state.ob);
    assertEquals(state.ob, state.wb);
  }

  @Test
  public void equalStatesGiveEqualResultsInTheDdEveryHolderSees() throws IllegalAccessException {
    DD shared = randomState(2);
    DD copy = randomState(2);
    // Two II instances on one DD must match one instance called twice on an equal DD, so any
    // mixing state must live in the DD.
    new II(shared).a(null, null);
    new II(shared).a(null, null);
    EE mixer = new II(copy);
    mixer.a(null, null);
    mixer.a(null, null);
    assertArrayEquals(words(copy), words(shared));
    // randomState(2) rebuilds the unmixed state, so this shows two calls changed at least one
    // field.
    assertFalse(Arrays.equals(words(randomState(2)), words(shared)));
  }

  @Test
  public void eachBitOfAResultDependsOnlyOnThatBitOfTheInputs() throws IllegalAccessException {
    // Each set bit takes that bit from low and each clear bit from high; the low nibble f sends
    // bits 0 to 3 from low.
    long mask = 0x0123456789abcdefL;
    DD low = randomState(3);
    DD high = randomState(4);
    DD mixed = new DD();
    for (Field field : FIELDS) {
      field.setLong(mixed, field.getLong(low) & mask | field.getLong(high) & ~mask);
    }
    for (DD state : new DD[] {low, high, mixed}) {
      new II(state).a(null, null);
    }
    long[] lowWords = words(low);
    long[] highWords = words(high);
    long[] mixedWords = words(mixed);
    for (int i = 0; i < FIELDS.length; i++) {
      // This holds only if each result bit depends on the same bit position of the inputs alone.
      assertEquals(FIELDS[i].getName(), lowWords[i] & mask | highWords[i] & ~mask, mixedWords[i]);
    }
  }

  @Test
  public void aFailsWithNullPointerExceptionOnANullState() {
    EE mixer = new II(null);
    // The failure surfaces only on a(), not in the constructor.
    assertThrows(NullPointerException.class, () -> mixer.a(null, null));
  }

  /** Returns a DD whose fields are filled from a Random with the given seed. */
  private static DD randomState(long seed) throws IllegalAccessException {
    Random random = new Random(seed);
    DD state = new DD();
    for (Field field : FIELDS) {
      field.setLong(state, random.nextLong());
    }
    return state;
  }

  /** Returns the fields of a DD in the order that FIELDS lists them. */
  private static long[] words(DD state) throws IllegalAccessException {
    long[] words = new long[FIELDS.length];
    for (int i = 0; i < FIELDS.length; i++) {
      words[i] = FIELDS[i].getLong(state);
    }
    return words;
  }
}
