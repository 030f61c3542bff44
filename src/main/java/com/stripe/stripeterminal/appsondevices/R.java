package com.stripe.stripeterminal.appsondevices;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int stripe_terminal_reader_transition_slide_from_bottom_enter = 2130772022;

    public static int stripe_terminal_reader_transition_slide_from_bottom_exit = 2130772023;

    private anim() {
    }
  }

  public static final class raw {
    public static int keep = 2131820545;

    private raw() {
    }
  }
}
