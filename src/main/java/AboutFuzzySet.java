/*
 * Builds and shows an information window for an image-transformation plugin: a heading above four
 * tabs of HTML text and images loaded from the classpath. The constructor runs initialize. That
 * method creates the frame, nests MigLayout panels inside it, fills each tab in turn and, as its
 * last step, makes the frame visible. The main method queues this construction on the Swing event
 * thread, where Swing components are meant to be created and changed. Only the frame is kept in a
 * field. Every other component is a local that stays reachable through its parent container.
 */
import java.awt.Color;
import java.awt.EventQueue;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import net.miginfocom.swing.MigLayout;

public class AboutFuzzySet {

	/**
	 * The one top-level window. It is created in initialize and read by main, so the constructor
	 * must have finished before main uses it.
	 */
	private JFrame frame;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// invokeLater only queues the Runnable on the event dispatch thread and returns at once,
		// so main ends while the window is still being built.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Any exception thrown while building, such as one from a missing image resource,
				// is printed and then dropped. Because initialize shows the frame only at its end,
				// a failure partway through leaves no window on screen.
				try {
					AboutFuzzySet window = new AboutFuzzySet();
					// On a successful build, initialize has already made the frame visible, so
					// this call does not change what the user sees.
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public AboutFuzzySet() {
		// All setup happens here, so creating an instance also puts the window on screen.
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		
		frame = new JFrame();
		frame.setTitle("About Fuzzy Set Plugin");
		// The frame sits 100 pixels from the left and top edges and starts at 757 by 638 pixels.
		frame.setBounds(100, 100, 757, 638);
		// One growing column and one growing row, so the single cell added below stretches to fill
		// the content pane when the frame is resized.
		frame.getContentPane().setLayout(new MigLayout("", "[grow]", "[grow]"));
		
		// Closing releases only this frame. The JVM keeps running while other windows or threads
		// are alive, so a host application is not shut down with it.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JPanel main = new JPanel();
		frame.getContentPane().add(main, "cell 0 0,grow");
		// The single column centres its content. The first row takes the heading's natural height,
		// and the growing second row gives all remaining height to the tabs.
		main.setLayout(new MigLayout("", "[grow,center]", "[center][grow]"));
		
		JLabel mainHeadingText = new JLabel("Insensity Transformation Using Fuzzy Set");
		main.add(mainHeadingText, "cell 0 0");
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		main.add(tabbedPane, "cell 0 1,grow");
		
		JPanel description = new JPanel();
		tabbedPane.addTab("Description", null, description, null);
		description.setLayout(new MigLayout("", "[grow]", "[grow]"));
		
		JScrollPane scrollPaneDescription = new JScrollPane();
		description.add(scrollPaneDescription, "cell 0 0,grow");
		JTextPane descriptionText = new JTextPane();
		
		scrollPaneDescription.setViewportView(descriptionText);
		descriptionText.setEditable(false);
		// The content type is set before setText so that the string is parsed as HTML rather than
		// shown as literal tags. Every text pane below follows the same order.
		descriptionText.setContentType("text/html");
		String body ="<!DOCTYPE html>\r\n"
				+ "<html>\r\n"
				+ "<body>\r\n"
				+ "<p><span style=\"font-size: large;\">The &ldquo;<em>Fuzzy Set&rdquo;</em> plugin provides users with the opportunity to transform images by placing their pixels into user defined membership sets.&nbsp; The plugin allows for the selection of a color or gray level image.&nbsp; Color images are converted to gray level during the conversion process.&nbsp; The user can control the membership values for dark, gray and white level pixels using our specific algorithm (Refer to Help or Algorithm Tab).&nbsp; The plugin generates several output windows including the transformed image; the gray level original histogram; and the transformed histogram.&nbsp;&nbsp;</span></p>\r\n"
				+ "<p><span style=\"font-size: large;\">Version 1 , Release Date: May 2, 2017</p></body>\r\n"
				+ "</html>\r\n";
		descriptionText.setText(body);
		
		JPanel helpHolder = new JPanel();
		
		tabbedPane.addTab("Help", null, helpHolder, null);
		// The help column has a fixed preferred width of 696 instead of grow, so it does not widen
		// with the frame. The scroll pane handles content taller or wider than the view.
		helpHolder.setLayout(new MigLayout("", "[696.00]", "[grow]"));
		
		JScrollPane scrollPaneHelp = new JScrollPane();
		helpHolder.add(scrollPaneHelp, "cell 0 0,grow");
		
		JPanel helpStructure = new JPanel();
		helpStructure.setForeground(Color.WHITE);
		scrollPaneHelp.setViewportView(helpStructure);
		// Three rows: text, then the image at its natural size, then more text. Only the two text
		// rows grow.
		helpStructure.setLayout(new MigLayout("", "[654.00]", "[grow][][grow]"));
		
		JTextPane openImage = new JTextPane();
		openImage.setEditable(false);
		openImage.setContentType("text/html");
		String body1 ="<p><span style=\"font-size: large;\">Under File, select Open from the drop-down menu and navigate to a location of an image on your computer that you wish to transform."
				+ "&nbsp; Choose &ldquo;Run Fuzzy Sets&rdquo; from the Plugin menu on the task bar.&nbsp; A control window should appear that provides the option to set the various user defined values.</p>\r\n";
		openImage.setText(body1);
	
		helpStructure.add(openImage, "cell 0 0,grow");
		
		JLabel helpLabel = new JLabel("");
		helpLabel.setBackground(Color.WHITE);
		helpStructure.add(helpLabel, "cell 0 1,alignx center");
		// The name is resolved against the class loader root, so help.jpg has to sit at the top
		// level of the classpath. getResource returns null when the file is absent, and building
		// the ImageIcon from null then throws, which the catch in main reports.
		ImageIcon image = new ImageIcon(getClass().getClassLoader().getResource("help.jpg"));
		helpLabel.setIcon(image);
		
		JTextPane helpText = new JTextPane();
		helpText.setContentType("text/html");
		String body2 ="<p><span style=\"font-size: large;\">The &ldquo;Dark&rdquo; value transforms all pixels below the set value to &ldquo;0&rdquo; for fully black.&nbsp; Likewise, &ldquo;Gray&rdquo; sets the middle gray level value that determines the membership of pixels into the gray level set.&nbsp; Finally, &ldquo;White&rdquo;, sets the minimum value that transforms any pixel above to &ldquo;255&rdquo; for fully white.&nbsp;</p>\r\n"
				   + "<p><span style=\"font-size: large;\">The Coefficients allow the users to define the degree of membership of the defined sets &ldquo;Dark&rdquo;, &ldquo;Gray&rdquo; and &ldquo;Black&rdquo;.&nbsp; The preset values for the coefficients reflect the pixel value for fully &ldquo;White&rdquo;, &ldquo;Gray&rdquo; and &ldquo;Black&rdquo; sets.&nbsp; The output histograms will provide the user with an idea of the new pixel values generated by the plugin.&nbsp;&nbsp;</p>\r\n"
				   + "<p><span style=\"font-size: large;\">&nbsp;</span></p>\r\n"; 
		helpText.setText(body2);
		helpStructure.add(helpText, "cell 0 2,grow");
		
		JPanel algorithm = new JPanel();
		tabbedPane.addTab("Algorithm", null, algorithm, null);
		algorithm.setLayout(new MigLayout("", "[grow]", "[grow]"));
		
		JPanel algorithmHolder = new JPanel();
		algorithm.add(algorithmHolder, "cell 0 0,grow");
		// The same three-row pattern as the help tab, with the equation image in the middle row at
		// natural size and text growing above and below it.
		algorithmHolder.setLayout(new MigLayout("", "[grow]", "[grow][][grow]"));
		
		JTextPane fuzzySets = new JTextPane();
		fuzzySets.setContentType("text/html");
		String body3 = "<!DOCTYPE html>\r\n"
				+ "<html>\r\n"
				+ "<body>\r\n"
				+ "<p><span style=\"font-size: large;\">Our application employs the principle of fuzzy sets to transform pixels with the hope of enhancing an image.&nbsp; The <em>Fuzzy Set</em> plugin inputs the pixels from an image into an array.&nbsp; The user provides, through the use of an input window, "
				+ "numbers that correspond to values (except z<sub>0</sub>) in the following equation.</p>\r\n"
				+ "</body>\r\n"
				+ "</html>\r\n";
		fuzzySets.setText(body3);
		algorithmHolder.add(fuzzySets, "cell 0 0,grow");
	
		JLabel eq1 = new JLabel("");
		// The label is placed in its cell now and only gets its icon further down, after the text
		// pane below it has been filled.
		algorithmHolder.add(eq1, "cell 0 1,alignx center");
		
		JTextPane maxEq = new JTextPane();
		maxEq.setContentType("text/html");
		String body4 = "<!DOCTYPE html>\r\n"
				+ "<html>\r\n"
				+ "<body>\r\n"
				+ "<p><span style=\"font-size: large;\">All images utilize the gray levels of the image; therefore, limiting the range of output values from &ldquo;0-255&rdquo; (&ldquo;0&rdquo; corresponds to totally black, likewise &ldquo;255&rdquo; corresponds to totally white).&nbsp;</p>\r\n"
				+ "<p><span style=\"font-size: large;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
				+ "Once the user inputs the values, our application analyzes the output values for every pixel &ldquo;z<sub>0</sub>&rdquo;.&nbsp; Every pixel in the image is transformed pixel by pixel.&nbsp; The program displays the new modified image in its own window.&nbsp; "
				+ "Two windows appear that display a histogram for both the original image and the modified image.&nbsp; The final modified image appears illustrating the transformation as delineated by the user.&nbsp; "
				+ "The user will be able to transform images into many possible outcomes using the features of the <em>Fuzzy Set</em> plugin.&nbsp; Hopefully with practice, the user can adapt the application to meet their respective needs or just have fun exploring the concept of using fuzzy sets in image processing.&nbsp;&nbsp;</p>\r\n"
				+ "</body>\r\n"
				+ "</html>\r\n";
		maxEq.setText(body4);
		algorithmHolder.add(maxEq, "cell 0 2,grow");
		
		ImageIcon equationImage = new ImageIcon(getClass().getClassLoader().getResource("eq1.gif"));
		eq1.setIcon(equationImage);
		
		JPanel acknowledgements = new JPanel();
		tabbedPane.addTab("Acknowledgements", null, acknowledgements, null);
		acknowledgements.setLayout(new MigLayout("", "[grow]", "[grow]"));
		
		JScrollPane scrollPaneAcknowledgements = new JScrollPane();
		acknowledgements.add(scrollPaneAcknowledgements, "cell 0 0,grow");
		
		JPanel sub_ack = new JPanel();
		scrollPaneAcknowledgements.setViewportView(sub_ack);
		// The column prefers 577 pixels but may grow. The two logo rows take their images' natural
		// heights, and the text row grows.
		sub_ack.setLayout(new MigLayout("", "[577.00,grow]", "[][][grow]"));
		
		JLabel ackLabelPic1 = new JLabel("");
		sub_ack.add(ackLabelPic1, "cell 0 0,alignx center");
		// Lookups inside a JAR are case-sensitive, so the upper-case extension here must match the
		// stored file name exactly.
		ImageIcon logoImage = new ImageIcon(getClass().getClassLoader().getResource("l.JPG"));
		ackLabelPic1.setIcon(logoImage);
		JLabel ackLabelPic2 = new JLabel("");
		sub_ack.add(ackLabelPic2, "cell 0 1,alignx center");
		ImageIcon ackImage = new ImageIcon(getClass().getClassLoader().getResource("dr.jpg"));
		ackLabelPic2.setIcon(ackImage);
		
		JTextPane ackDefaultText = new JTextPane();
		ackDefaultText.setContentType("text/html");
		String body5 = "<!DOCTYPE html>\r\n"
				+ "<html>\r\n"
				+ "<body>\r\n"
				+ "<p><span style=\"font-size: large;\">We would like to thank our professor Dr. Alan Marsh, Example State University.&nbsp; Under his tutelage and guidance we were able to transform a class project into a shared application for the ImageJ community.&nbsp;"
				+ " Special thanks to Jordan Lee Whitfield, our coding partner, who developed the application for the plugin.&nbsp; In addition, we wish to thank Casey Morrow and Dana Holt, the math team, for assistance in developing the algorithm and providing the documentation.&nbsp;</span></p>\r\n"
				+ "<p><span style=\"font-size: large;\">Contact Person:&nbsp; Casey Morrow cmorrow@mail.example</span></p>\r\n"
				+ "\r\n"
				+ "</body>\r\n"
				+ "</html>\r\n";
		ackDefaultText.setText(body5);
		sub_ack.add(ackDefaultText, "cell 0 2,grow");
		// This tab scrolls only vertically. Its content is never given a horizontal scroll bar.
		scrollPaneAcknowledgements.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Showing the frame only after every tab is filled means the first layout pass already
		// includes all text and images.
		frame.setVisible(true);
	}

}
