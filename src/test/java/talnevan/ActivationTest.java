/*
 * Checks that Activation.expire returns true for a fresh mock request, writes a fixed notice as
 * text/html, and marks the session, and that it still returns true when the response writer cannot
 * be obtained.
 */
package talnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ActivationTest
{
	@Test
	public void refusesOnceTheEndDateHasPassed() throws Exception
	{
		MockHttpServletRequest req = new MockHttpServletRequest();
		MockHttpServletResponse res = new MockHttpServletResponse();
		assertTrue(Activation.expire(req, res));
		assertEquals("SORRY FOR THIS INCONVENIENCE, BUT YOUR SUBSCRIPTION WAS EXPIRED!", res.getContentAsString());
		assertEquals("text/html", res.getContentType());
		HttpSession session = req.getSession();
		assertEquals("yes", session.getAttribute("__expired_"));
		// The day count must be a minus sign, digits and a trailing space, such as "-12 ", so it
		// is stored as a negative number.
		assertTrue(((String) session.getAttribute("__days")).matches("-\\d+ "));
	}

	@Test
	public void refusesWhenTheNoticeCannotBeWritten()
	{
		MockHttpServletResponse res = new MockHttpServletResponse()
		{
			@Override
			public PrintWriter getWriter() throws UnsupportedEncodingException
			{
				// Making getWriter fail means expire cannot write the notice, yet it must still
				// report refusal.
				throw new UnsupportedEncodingException();
			}
		};
		assertTrue(Activation.expire(new MockHttpServletRequest(), res));
	}
}
