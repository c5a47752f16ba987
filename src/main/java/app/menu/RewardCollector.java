/*
 * Runnable with two jobs set by its constructor. After a FlyingIcon arrives, it credits the amount
 * to the matching PlayScreen counter, pulses the HUD icon, plays the collect sound and checks
 * goals; otherwise it posts a notification for a SystemForegroundService.
 */
package app.menu;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

import app.assets.Assets;
import app.effects.Bird2;
import app.game.PlayScreen;
import app.settings.GameSettings;

public final class RewardCollector implements Runnable {
  public final int mode;
  public final Object source;
  public final Object payload;
  public final int amount;

  public RewardCollector(FlyingIcon state, String name, int i) {
    // Mode 0 only comes from this constructor, so source is always a FlyingIcon and payload is its
    // icon name.
    mode = 0;
    source = state;
    payload = name;
    amount = i;
  }

  public RewardCollector(SystemForegroundService service, int i, Notification notification) {
    mode = 1;
    source = service;
    amount = i;
    payload = notification;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        PlayScreen screen = ((FlyingIcon) source).level;
        String name = (String) payload;
        StatsPanel stats = screen.hud;
        if (name.equals("iconCoin")) {
          // Coins are added to birdsKilled, which StatsPanel shows as the coin count.
          screen.birdsKilled += amount;
          stats.pulseIcon("iconCoin");
        } else if (name.equals("iconStar")) {
          screen.starCount += amount;
          stats.pulseIcon("iconStar");
        } else if (name.equals("iconDiamond")) {
          screen.diamondCount += amount;
          stats.pulseIcon("iconDiamond");
        } else if (name.equals("iconBag")) {
          screen.bagCount += amount;
          stats.pulseIcon("iconBag");
        } else if (name.equals("iconHelmet")) {
          screen.helmetCount += amount;
          stats.pulseIcon("iconHelmet");
        }
        // The sound plays only when GameSettings.isSoundOn() returns true and a collect sound is loaded.
        if (GameSettings.isSoundOn() && Assets.itemSound != null) {
          Assets.itemSound.play();
        }
        // Runs for any name, including one that matched no counter, and always after the counter
        // update above.
        Bird2.checkGoals(screen);
        break;
      default:
        ((SystemForegroundService) source).f.notify(amount, (Notification) payload);
        break;
    }
  }
}
