/*
 * Checks that the fuzzy set plugin's About window shows its heading, four tabs, rendered text and
 * images, whether it is opened through main or through the constructor a host calls. Each test
 * creates windows and then inspects the Swing component tree on the event thread through onEdt,
 * which runs a Callable there and returns its value to the test thread. Windows are picked out by
 * title among displayable frames, and components are found by a recursive walk. After each test
 * every frame is disposed, so the next title lookup sees only the windows that test created.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Opens the About window as its main and a host plugin do; Swing needs a display, so these run
 * under Xvfb where there is none (see the README).
 */
class AboutFuzzySetTest {

	@AfterEach
	void disposeWindows() throws Exception {
		// Every frame is disposed, not just About windows, so no leftover window from an earlier
		// test can be counted later.
		onEdt(() -> {
			for (Frame frame : Frame.getFrames()) {
				frame.dispose();
			}
			return null;
		});
	}

	@Test
	void mainOpensTitledWindowWithHeadingAndFourTabs() throws Exception {
		// The frame lookup runs on the event thread after main returns, so exactly one titled,
		// displayable frame must exist by that point.
		AboutFuzzySet.main(new String[0]);
		List<JFrame> frames = onEdt(AboutFuzzySetTest::openFrames);
		assertEquals(1, frames.size());
		JFrame frame = frames.get(0);
		List<String> headings = new ArrayList<>();
		List<String> tabTitles = new ArrayList<>();
		// Label texts and tab titles are copied into lists on the event thread, so the assertions
		// can run on the test thread.
		onEdt(() -> {
			find(frame, JLabel.class).forEach(label -> headings.add(label.getText()));
			JTabbedPane tabs = find(frame, JTabbedPane.class).get(0);
			for (int i = 0; i < tabs.getTabCount(); i++) {
				tabTitles.add(tabs.getTitleAt(i));
			}
			return null;
		});
		assertTrue(frame.isShowing());
		assertTrue(headings.contains("Insensity Transformation Using Fuzzy Set"));
		assertEquals(List.of("Description", "Help", "Algorithm", "Acknowledgements"), tabTitles);
	}

	@Test
	void descriptionTabRendersItsHtml() throws Exception {
		String text = text(openTab("Description"));
		assertTrue(text.contains("placing their pixels into user defined membership sets"));
		assertTrue(text.contains("Version 1 , Release Date: May 2, 2017"));
		// The text comes from the Document, so a literal tag here would mean the HTML was shown as
		// plain text instead of being parsed.
		assertFalse(text.contains("<p>"));
	}

	@Test
	void helpTabShowsInstructionsImageAndSetValues() throws Exception {
		Container help = openTab("Help");
		String text = text(help);
		assertTrue(text.contains("Under File, select Open from the drop-down menu"));
		assertTrue(text.contains("The \u201cDark\u201d value transforms all pixels below the set value"));
		assertImagesLoaded(help, 1);
	}

	@Test
	void algorithmTabShowsBothTextsAndEquation() throws Exception {
		Container algorithm = openTab("Algorithm");
		String text = text(algorithm);
		assertTrue(text.contains("employs the principle of fuzzy sets to transform pixels"));
		assertTrue(text.contains("Every pixel in the image is transformed pixel by pixel"));
		assertImagesLoaded(algorithm, 1);
	}

	@Test
	void acknowledgementsTabShowsImagesAndThanksWithoutHorizontalScrolling() throws Exception {
		Container acknowledgements = openTab("Acknowledgements");
		assertImagesLoaded(acknowledgements, 2);
		assertTrue(text(acknowledgements).contains("We would like to thank our professor"));
		int policy = onEdt(() -> find(acknowledgements, JScrollPane.class).get(0).getHorizontalScrollBarPolicy());
		assertEquals(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER, policy);
	}

	@Test
	void hostCallShowsWindowAndClosingDisposesOnlyThatWindow() throws Exception {
		// Both windows are built in one event-thread task, and the test closes whichever of them
		// is listed first.
		List<JFrame> frames = onEdt(() -> {
			new AboutFuzzySet();
			new AboutFuzzySet();
			return openFrames();
		});
		assertEquals(2, frames.size());
		JFrame closed = frames.get(0);
		JFrame other = frames.get(1);
		assertTrue(closed.isShowing());
		onEdt(() -> {
			// Dispatching WINDOW_CLOSING runs the frame's close handling before onEdt returns; the
			// checks that follow show that only this frame was disposed.
			closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertFalse(closed.isDisplayable());
		assertTrue(other.isShowing());
	}

	/**
	 * Relies on the disposal after each test, so get(0) is the window just built; a missing title
	 * makes indexOfTab return -1, and getComponentAt then throws.
	 */
	private static Container openTab(String title) throws Exception {
		return onEdt(() -> {
			new AboutFuzzySet();
			JTabbedPane tabs = find(openFrames().get(0), JTabbedPane.class).get(0);
			return (Container) tabs.getComponentAt(tabs.indexOfTab(title));
		});
	}

	/** The rendered text of every text pane in the tab, without markup. */
	private static String text(Container tab) throws Exception {
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			for (JTextComponent pane : find(tab, JTextComponent.class)) {
				Document document = pane.getDocument();
				// Each pane's text ends with a newline, so phrases from neighbouring panes don't
				// run together.
				text.append(document.getText(0, document.getLength())).append('\n');
			}
			return text.toString();
		});
	}

	/**
	 * Counts only labels that have an icon, and fails if an icon has no positive width.
	 */
	private static void assertImagesLoaded(Container tab, int count) throws Exception {
		List<Integer> widths = onEdt(() -> {
			List<Integer> found = new ArrayList<>();
			for (JLabel label : find(tab, JLabel.class)) {
				if (label.getIcon() != null) {
					found.add(label.getIcon().getIconWidth());
				}
			}
			return found;
		});
		assertEquals(count, widths.size());
		widths.forEach(width -> assertTrue(width > 0, "image not loaded"));
	}

	private static List<JFrame> openFrames() {
		List<JFrame> frames = new ArrayList<>();
		for (Frame frame : Frame.getFrames()) {
			// getFrames also lists disposed frames, so the displayable check skips windows closed
			// earlier.
			if (frame.isDisplayable() && "About Fuzzy Set Plugin".equals(frame.getTitle())) {
				frames.add((JFrame) frame);
			}
		}
		return frames;
	}

	/**
	 * The walk is depth-first with each parent before its children, so get(0) is the first match
	 * in that order; a matching container is still searched.
	 */
	private static <T extends Component> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	/**
	 * invokeAndWait blocks until the task has run, so get returns at once and rethrows any failure
	 * as an ExecutionException; this must not be called from the event thread.
	 */
	private static <T> T onEdt(Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<>(work);
		EventQueue.invokeAndWait(task);
		return task.get();
	}
}
