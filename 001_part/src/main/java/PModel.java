/**
 * Entry point of the application.
 */
public class PModel
{
	


    public static void main(String[] arg)
    {
        // Create the main menu
        PMenuGui pmenu = new PMenuGui();
        pmenu.setVisible( true );
    }
}
