/*
 * Overlay for the share popup that updates, draws and takes input only while active. Its active
 * state follows the panel's visibility through a listener, and the banner is hidden while the
 * popup is shown. A share request with a button selected shares the current mode and high score.
 * Without a selection, the request closes the popup.
 */
package com.telnetra.build.house.tower.maniacity.loading.popup;

import com.telnetra.build.house.tower.maniacity.Game;
import com.telnetra.build.house.tower.maniacity.TowerGame;
import com.engine.core.App;
import com.engine.core.Overlay;
import com.engine.core.Social;
import com.engine.layout.Layout;
import com.engine.ui.PopupPanel;

public final class PopupScreen
extends Overlay
{
    public PopupMenu panel;

    public PopupScreen(PopupMenu panel)
    {
        this.panel = panel;
        // On every panel state change, active is set to the panel's visibility, so closing the
        // popup also switches this overlay off.
        this.panel.menu.listener = new PopupPanel.Listener()
        {

            @Override
            public void onStateChanged() {
                setActive(panel.menu.visible);
            }
        };
    }

    @Override public void layout(){ Layout.align(panel.menu.group, Layout.Anchor.CENTER, Layout.Anchor.CENTER); }

    @Override public void update(float dt)
    {
        if(active) { panel.menu.update(dt); }
    }

    @Override public void render(float dt)
    {
        if(active)
        {

            // The box sprite covers the whole 480 by 854 world behind the popup, but only while
            // the popup is visible.
            if(panel.menu.visible)  App.batch.draw(panel.game.boxSprite, 0, 0, 480, 854);

            panel.menu.draw();
        }
    }

    // As long as the popup screen is active, every input is handled here and blocked.

    @Override public boolean onBackPressed()
    {
        if(active){ panel.menu.close(); return true; }
        return false;
    }
    @Override public boolean onTouchDown(int pointer)
    {
        if(active)
        {
            // The click sound plays only when the panel is not animating and the group reports a
            // hit. While active, the touch is consumed either way.
            if(!panel.menu.animating && panel.menu.group.onTouchDown()) { panel.game.clickSound.play(); }
            return true;
        }
        return false;
    }
    @Override public boolean onTouchUp(int pointer)
    {
        if(active)
        {
            if(!panel.menu.animating) { panel.menu.group.onTouchUp(); }
            return true;
        }
        return false;
    }

    @Override public boolean onShareRequested(int pointer)
    {
        if(active)
        {
            if(!panel.menu.animating)
            {
                if(panel.menu.group.isSelected())
                {
                    // Index 0, and any index outside 1 to 5, keeps this default platform.
                    Social.Platform platform = Social.Platform.FACEBOOK;

                    switch (panel.menu.group.selectedIndex)
                    {
                        case 1: platform = Social.Platform.GMAIL; break;
                        case 2: platform = Social.Platform.TWITTER; break;
                        case 3: platform = Social.Platform.GOOGLE_PLUS; break;
                        case 4: platform = Social.Platform.WHATS_APP; break;
                        case 5: platform = Social.Platform.MESSENGER; break;
                    }

                    Game g = Game.getInstance();
                    // Mode 0 is shared as Classic, and any other mode as Modern.
                    String theme = g.currentMode == 0 ? "Classic" : "Modern";
                    TowerGame.config.share(platform, theme, "" + g.getHighScore());
                    return true;
                }
                else if(!panel.menu.animating){ panel.menu.close(); }
            }

            return true;
        }

        return false;
    }

    @Override public void setActive(boolean v)
    {
        super.setActive(v);
        // Runs after super so that active already holds the new value. The banner is hidden while
        // the popup is shown.
        TowerGame.config.setBannerVisible(!active);
    }
}
