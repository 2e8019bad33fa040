/*
 * Holds one instance each of six helper objects and exposes them through a single shared instance
 * reached with a(). Each boolean method calls setters on one of those held objects and then
 * returns that object's a(context). All callers of the shared instance therefore work on the same
 * objects. Overloads that reach the same object differ only in which setters they call and which
 * fixed int they pass.
 */
package com.meizu.cloud.pushsdk.a;

import android.content.Context;

import com.meizu.cloud.pushsdk.b.c;
import com.meizu.cloud.pushsdk.b.d;
import com.meizu.cloud.pushsdk.b.e;
import com.meizu.cloud.pushsdk.b.f;
import com.meizu.cloud.pushsdk.b.g;

public class a {
   private final c a_4 = new c();
   private final g b_3 = new g();
   private final f c = new f();
   private final e d = new e();
   private final d e = new d();
   private final com.meizu.cloud.pushsdk.b.b f = new com.meizu.cloud.pushsdk.b.b();

   /**
    * The constructor is private, so the only instance is the one built in the nested holder class.
    */
   private a() {
   }

   /**
    * Returns the same instance on every call by reading the holder's static field.
    */
   public static a a() {
      return b.a();
   }

   public c b() {
      return this.a_4;
   }

   public d c() {
      return this.e;
   }

   public e d() {
      return this.d;
   }

   public f e() {
      return this.c;
   }

   public g f() {
      return this.b_3;
   }

   public boolean b(Context context, String first, String second) {
      this.a_4.a(first);
      this.a_4.b(second);
      return this.a_4.a(context);
   }

   public boolean c(Context context, String first, String second) {
      this.b_3.a(first);
      this.b_3.b(second);
      return this.b_3.a(context);
   }

   /**
    * Passes the fixed value 2 where the six-argument overload below takes the int from its caller,
    * and it makes no call to c.a(boolean).
    */
   public boolean a(Context context, String first, String second, String third) {
      this.c.a(first);
      this.c.b(second);
      this.c.c(third);
      this.c.a(2);
      return this.c.a(context);
   }

   public boolean a(Context context, String first, String second, String third, int mode, boolean flag) {
      this.c.a(first);
      this.c.b(second);
      this.c.c(third);
      this.c.a(mode);
      this.c.a(flag);
      return this.c.a(context);
   }

   public boolean d(Context context, String first, String second, String third) {
      this.d.a(first);
      this.d.b(second);
      this.d.c(third);
      this.d.a(2);
      return this.d.a(context);
   }

   /**
    * Calls the same setters as the six-argument overload, with the int fixed at 3.
    */
   public boolean a(Context context, String first, String second, String third, boolean flag) {
      this.c.a(first);
      this.c.b(second);
      this.c.c(third);
      this.c.a(3);
      this.c.a(flag);
      return this.c.a(context);
   }

   public boolean c(Context context, String first, String second, String third) {
      this.d.a(first);
      this.d.b(second);
      this.d.c(third);
      this.d.a(3);
      return this.d.a(context);
   }

   public boolean b(Context context, String first, String second, String third) {
      this.e.a(first);
      this.e.b(second);
      this.e.d(third);
      this.e.a(2);
      return this.e.a(context);
   }

   /**
    * This overload and the d-based five-argument one below call d.d(fourth) after the int is set;
    * the only difference between them is passing 0 or 1.
    */
   public boolean b(Context context, String first, String second, String third, String fourth) {
      this.d.a(first);
      this.d.b(second);
      this.d.c(third);
      this.d.a(0);
      this.d.d(fourth);
      return this.d.a(context);
   }

   public boolean d(Context context, String first, String second, String third, String fourth) {
      this.d.a(first);
      this.d.b(second);
      this.d.c(third);
      this.d.a(1);
      this.d.d(fourth);
      return this.d.a(context);
   }

   public boolean c(Context context, String first, String second, String third, String fourth) {
      this.e.a(first);
      this.e.b(second);
      this.e.d(third);
      this.e.a(1);
      this.e.c(fourth);
      return this.e.a(context);
   }

   public boolean a(Context context, String first, String second, String third, String fourth) {
      this.e.a(first);
      this.e.b(second);
      this.e.d(third);
      this.e.a(0);
      this.e.c(fourth);
      return this.e.a(context);
   }

   /**
    * Each of the three f-based overloads passes null for whichever of the int array and the second
    * string it does not use, rather than skipping those setters.
    */
   public boolean a(Context context, String first, String second) {
      this.f.a(2);
      this.f.a((int[])null);
      this.f.c(second);
      this.f.d(first);
      return this.f.a(context);
   }

   public boolean a(Context context, String first) {
      this.f.a(0);
      this.f.a((int[])null);
      this.f.c((String)null);
      this.f.d(first);
      return this.f.a(context);
   }

   /**
    * A call with no extra ints gives values as an empty array, not null, and that array reference
    * is passed to f.a.
    */
   public boolean a(Context context, String first, int... values) {
      this.f.a(1);
      this.f.a(values);
      this.f.c((String)null);
      this.f.d(first);
      return this.f.a(context);
   }

   /**
    * It is abstract, so it cannot be instantiated, and its static field is built when the JVM
    * first initializes the class, which happens once.
    */
   public abstract static class b {
      private static final a a = new a();

      public static a a() {
         return b.a;
      }
   }
}
