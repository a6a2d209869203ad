/*
 * Compares now with a fixed end date, stores the day count and an expiry flag in the session, and
 * writes an expiry notice and returns true only once that date has passed.
 */
package talnevan;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Activation
{
	public Activation()
	{
	}

	public static boolean expire(HttpServletRequest req, HttpServletResponse res)
	{
		boolean result=false;

		req.getSession().setAttribute("__expired_", "");
		int days;
		Calendar today = Calendar.getInstance();
		today.setTime(new Date());
	
		Calendar expire = Calendar.getInstance();
		// Calendar months are zero-based, and the time of day stays that of now.
		expire.set(2025, 5, 29);
	
		days = Activation.daysBetween(today.getTime(), expire.getTime());
		req.getSession().setAttribute("__days", days + " ");
		if (days < 0)
		{
			req.getSession().setAttribute("__expired_", "yes");
			result = true;
		}
		else if (days < 41)
		{
			// With 0 to 40 days left the flag is set but false is returned, so the request
			// continues.
			req.getSession().setAttribute("__expired_", "yes");
			result = false;
		}			

		if (result)
		{
			try
			{
				PrintWriter out = res.getWriter();
				res.setContentType("text/html");
				out.print("SORRY FOR THIS INCONVENIENCE, BUT YOUR SUBSCRIPTION WAS EXPIRED!");
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return result	;
	}
	private static int daysBetween(Date day1, Date day2)
	{         
		// Integer division truncates toward zero: 40.9 days gives 40, and less than one day past
		// the end gives 0.
		return (int)((day2.getTime() - day1.getTime()) / (1000 * 60 * 60 * 24)); 
	}                
}
