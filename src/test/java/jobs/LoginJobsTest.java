package jobs;

import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;

/** Start and login jobs, run as a user would against the stand-in servers. */
public class LoginJobsTest extends Host {

    @Test
    public void guestLoginOpensTheHallWithThePlayersNameAndChips() throws Exception {
        launch(false);
        String login = exec("wait 3000");
        assertTrue(login, login.contains("activity: LoginView") && login.contains("login_visitor_btn"));
        exec("click login_visitor_btn");
        String hall = exec("wait 4000");
        assertTrue(hall, hall.contains("activity: HallView"));
        assertTrue(hall, hall.matches("(?s).*texts: \\[[0-9,]+, .*Guest\\d+.*"));
    }
}
