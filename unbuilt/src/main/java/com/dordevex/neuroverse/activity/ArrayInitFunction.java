/*
 * A Function0 with two bodies that share one set of fields. Kind 0 passes a Function1, a count and
 * a MutableState to TempActivityKt.x. Kind 1 builds one DescriptorElement per enum element name.
 * Each constructor fixes kind and stores its arguments in value, count and holder, whose types
 * differ by kind, so invoke() and createElementDescriptors cast them back according to kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.MutableState;

import com.google.common.util.concurrent.a_2;

import descriptor.ClassDescriptor;
import descriptor.EnumClassDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import serial.DescriptorElement;
import serial.DescriptorKind;

public final class ArrayInitFunction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final int count;
   public final Object holder;
   public final Object value;

   public ArrayInitFunction(Function1 onSelect, int count, MutableState state) {
      this.kind = 0;
      this.value = onSelect;
      this.count = count;
      this.holder = state;
   }

   /**
    * For kind 1, count must not exceed descriptor.elementNames.length, or the loop throws
    * ArrayIndexOutOfBoundsException.
    */
   public ArrayInitFunction(int count, String serialName, EnumClassDescriptor descriptor) {
      this.kind = 1;
      this.count = count;
      this.value = serialName;
      this.holder = descriptor;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return TempActivityKt.x((Function1)this.value, this.count, (MutableState)this.holder);
         default:
            return this.createElementDescriptors();
      }
   }

   // Builds one descriptor per element, named "<serialName>.<elementName>".
   private DescriptorElement[] createElementDescriptors() {
      String serialName = (String)this.value;
      ClassDescriptor descriptor = (EnumClassDescriptor)this.holder;
      int size = this.count;
      // A count of 0 yields an empty array, and a negative count throws NegativeArraySizeException
      // here.
      DescriptorElement[] elements = new DescriptorElement[size];

      for(int index = 0; index < size; ++index) {
         // Example: serialName "Color" and element name "RED" give "Color.RED". Each element gets
         // kind ELEMENT and an empty child array.
         elements[index] = a_2.d(serialName + "." + descriptor.elementNames[index], DescriptorKind.ELEMENT, new DescriptorElement[0]);
      }

      return elements;
   }
}
