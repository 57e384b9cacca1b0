/*
 * Tests EMF's NotifyingListImpl against a list of four strings that setUp rebuilds before every
 * test, so no test sees another test's changes.
 */
package ie.pribevel.spl.vizconfig.tests;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.common.notify.impl.NotifyingListImpl;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class NotifyingListImplTest 
{

	private NotifyingList<String> notifyingList;
	private Adapter adapter;
	
	@Before
	public void setUp() throws Exception 
	{
		notifyingList = new NotifyingListImpl<String>();
		notifyingList.add("Alpha");
		notifyingList.add("Bravo");
		notifyingList.add("Charlie");
		notifyingList.add("Delta");
	}

	@After
	public void tearDown() throws Exception 
	{
	}

	@Test
	public void testRemoveInt() 
	{
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testAddUniqueE() 
	{
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testGetNotifier() 
	{
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testIterator() 
	{
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testSize() 
	{
		// Four matches the strings added in setUp; this holds only while nothing else in the test
		// changes the list.
		junit.framework.Assert.assertEquals(4, notifyingList.size());
	}

	@Test
	public void testIsEmpty() 
	{
		Assert.fail("Not yet implemented");
	}

	@Test
	public void testAddE() 
	{
		Assert.fail("Not yet implemented");
	}

}
