package app.hub.content;

public abstract class SectionContainers {

   public static final C0.u_2 cardTypography;

   /**
    * Bit 4 or 2 is added only when the caller left bits 6 clear. The restart holder keeps the
    * original flags, not the updated value.
    */
   public static final void renderSection(N.b_2 content, F.t_2 composer, int flags) {
      int changed = flags;
      composer.V(456153074);
      if ((flags & 6) == 0) {
         changed = flags | (composer.i(content) ? 4 : 2);
      }

      if ((changed & 3) == 2 && composer.A()) {
         composer.P();
      } else {
         long fontSize = E1.a_2.D(16);
         C.y_2 params = new C.y_2(new y0.C_2(fontSize, cardTypography, 16777181), 31743);
         C.n_2.a(null, null, params, N.g_2.b(1035315870, new SettingsButtonContent(content, 1), composer), composer, 3072);
      }

      F.y0_2 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new ContentDispatcher(content, flags, 4);
      }
   }

   static {
      // Built once, at class load, from three font entries.
      C0.J_2[] fontSpecs = new C0.J_2[]{a.a_2.c(2131034114, C0.C_2.l), a.a_2.c(2131034113, C0.C_2.m), a.a_2.c(2131034112, C0.C_2.n)};
      cardTypography = new C0.u_2(p1.j_2.j0(fontSpecs));
   }
}
