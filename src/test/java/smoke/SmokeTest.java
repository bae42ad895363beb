package smoke;
import org.junit.Test; import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner; import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void res() { assertEquals("方块麻将", RuntimeEnvironment.getApplication().getString(com.xtpdk.fsmj1.R.string.app_name)); }
}
