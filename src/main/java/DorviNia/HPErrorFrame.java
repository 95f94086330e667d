/*
 * Shows a Swing window that reports an exception and lets the user continue or quit. Each
 * constructor builds the layout with initComponents and then shows the window and brings it to the
 * front. The exception constructors also fill the read-only text area with a log made of logHead,
 * the current time, the exception's class, message and cause, and logFoot. Continue closes only
 * this window, while Exit and closing the window both end the whole process.
 */
package DorviNia;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Window that shows an error log and lets the user continue or exit
 */
public class HPErrorFrame extends JFrame {

	
	/** Creates new form HPErrorFrame */
	public HPErrorFrame() 
	{
		super("DorviNia Error");
		initComponents();
		this.setVisible(true);
		this.toFront();
	}	
		/** Default message to give at top of error log */	
	final String logHead = "DorviNia Error Log\n==================\nGenerated ";
	final String logFoot = "\n==================\nEnd of log.";
	
	public HPErrorFrame(Exception e) 
	{
		super("DorviNia Error");
		// initComponents must run first because it creates logText; setting the text before it
		// would throw a NullPointerException.
		initComponents();
		// String concatenation writes "null" here when the exception has no message or no cause.
		logText.setText(logHead + new Date().toString() + "\n\n" + e.getClass().getName() + ": " + e.getMessage() + "\n" + e.getCause() + logFoot);
		// Packing again after the log is filled resizes the window to the new content.
		pack();
		this.setVisible(true);
		this.toFront();
	}
	
	public HPErrorFrame(Exception e, boolean critical) 
	{
		super("DorviNia Error");
		initComponents();
		logText.setText(logHead + new Date().toString() + "\n\n" + e.getClass().getName() + ": " + e.getMessage() + "\n" + e.getCause() + logFoot);
		pack();
		// When critical is true, Continue is disabled, so the only ways out are Exit or closing
		// the window, and both call System.exit.
		contButton.setEnabled(!critical);
		this.setVisible(true);
		this.toFront();
	}
	
	private void initComponents()
	{
		jPanel1 = new JPanel();
		contButton = new JButton();
		exitButton = new JButton();
		jScrollPane1 = new JScrollPane();
		logText = new JTextArea();
		jPanel2 = new JPanel();
		messageLabel1 = new JLabel();
		messageLabel2 = new JLabel();
		messageLabel3 = new JLabel();
		messageLabel4 = new JLabel();
		
		// Closing the window ends the whole application, not just this frame.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt)
			{
				exitForm(evt);
			}
		});

		contButton.setText("Continue");
		contButton.setDefaultCapable(false);
		contButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				contButtonActionPerformed(evt);
			}
		});

		jPanel1.add(contButton);

		exitButton.setText("Exit");
		exitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				exitButtonActionPerformed(evt);
			}
		});

		jPanel1.add(exitButton);

		getContentPane().add(jPanel1, BorderLayout.SOUTH);

		logText.setColumns(20);
		logText.setEditable(false);
		logText.setFont(new Font("Monospaced", Font.PLAIN, 10));
		logText.setLineWrap(true);
		logText.setRows(8);
		// This is placeholder text; only the no-arg constructor leaves it in place, because the
		// other constructors replace it with the full log.
		logText.setText("DorviNia Error Log");
		logText.setToolTipText("Copy this text into your e-mail program and send it to bugs@mail.example");
		logText.setWrapStyleWord(true);
		jScrollPane1.setViewportView(logText);

		getContentPane().add(jScrollPane1, BorderLayout.CENTER);

		// Four rows with the column count left at zero gives each message label a row of its own.
		jPanel2.setLayout(new GridLayout(4, 0));

		messageLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel1.setText("An error has occurred.");
		jPanel2.add(messageLabel1);

		messageLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel2.setText("Please report this to Sam Doe at:");
		jPanel2.add(messageLabel2);

		messageLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel3.setText("bugs@mail.example or http://www.site.example/support");
		jPanel2.add(messageLabel3);

		messageLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		messageLabel4.setText("Please include the following log in your e-mail.");
		jPanel2.add(messageLabel4);

		getContentPane().add(jPanel2, BorderLayout.NORTH);

		pack();
	}

	private void exitButtonActionPerformed(ActionEvent evt)
	{
		this.setVisible(false);
		System.exit(0);
	}
	
	private void contButtonActionPerformed(ActionEvent evt)
	{
		this.setVisible(false);
		// dispose releases the window without exiting, so the rest of the program keeps running.
		this.dispose();
	}
	
	final void exitForm(WindowEvent evt)
	{
		System.exit(0);
	}
	
	private JPanel jPanel2;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JButton exitButton;
	private JLabel messageLabel4;
	private JLabel messageLabel3;
	private JLabel messageLabel2;
	private JLabel messageLabel1;
	private JTextArea logText;
	private JButton contButton;

	
}
